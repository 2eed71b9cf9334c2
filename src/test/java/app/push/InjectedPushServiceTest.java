package app.push;

import static org.junit.Assert.assertNotNull;

import com.lanteza.features.pushnotification.FireBasePushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Creating the push service injects its queue, filter and handler from the graph. */
@RunWith(RobolectricTestRunner.class)
public class InjectedPushServiceTest {
    @Test
    public void createInjectsTheService() {
        FireBasePushMessagingService service = Robolectric.buildService(FireBasePushMessagingService.class).create().get();
        assertNotNull(service.messageQueue);
        assertNotNull(service.messageFilter);
        assertNotNull(service.cardAppPush);
    }
}
