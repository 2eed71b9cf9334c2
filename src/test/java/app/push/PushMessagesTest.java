package app.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lanteza.MainActivity;
import com.lanteza.features.pushnotification.FireBasePushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /** A data push while the shell is in front goes to the card app's launch; once the shell is paused it
     *  waits in the intent queue. A notification push is built, but the notification service name is stripped
     *  (FireBasePushMessagingService:113), so none is posted. */
    @Test
    public void dataPushWaitsWhileTheShellIsAwayAndNotificationPushStopsAtTheServiceName() {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        FireBasePushMessagingService service = Robolectric.buildService(FireBasePushMessagingService.class).create().get();
        RemoteMessage data = new RemoteMessage.Builder("sender@fcm").addData("k", "v").build();
        service.onMessageReceived(data);
        assertNull(service.messageQueue.pendingIntent);
        shell.pause();
        service.onMessageReceived(data);
        assertSame(data, service.messageQueue.pendingIntent);

        Bundle shown = new Bundle();
        shown.putString("gcm.n.e", "1");
        shown.putString("gcm.n.title", "Balance");
        shown.putString("gcm.n.body", "Updated");
        service.onMessageReceived(new RemoteMessage(shown));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** A new token goes to the push handler's card bridge, which is kept only in sandbox mode
     *  (LinearSystem:105); the app's card settings never set it, so the token goes no further. */
    @Test
    public void newTokenReachesNoCardBridgeOutsideTheSandbox() {
        FireBasePushMessagingService service = Robolectric.buildService(FireBasePushMessagingService.class).create().get();
        assertNull(service.cardAppPush.tertiary);
        service.onNewToken("token-2");
    }
}
