package location;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import binder.StatusResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationStatusCallbackTest {
    private static TaskCompletionSource<Boolean> report(Status status) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new LocationStatusCallback(source).onStatusResult(new StatusResult(status));
        return source;
    }

    @Test
    public void statusBecomesTaskResultOrApiException() {
        assertEquals(Boolean.TRUE, report(new Status(0)).getTask().getResult());

        Exception missing = report(null).getTask().getException();
        assertEquals(8, ((ApiException) missing).getStatusCode());

        Exception failed = report(new Status(6, "resolve")).getTask().getException();
        assertEquals(6, ((ApiException) failed).getStatusCode());
    }
}
