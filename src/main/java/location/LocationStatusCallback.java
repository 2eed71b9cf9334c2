/*
 * Turns a binder status result into the outcome of a Task. Status code 0 completes it with TRUE;
 * any other code fails it with the ApiException built from that status.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import binder.StatusCallbackStub;
import binder.StatusResult;

public final class LocationStatusCallback extends StatusCallbackStub {

    public final TaskCompletionSource<Boolean> source;

    public LocationStatusCallback(TaskCompletionSource<Boolean> source) {
        this.source = source;
    }

    @Override
    public final void onStatusResult(StatusResult result) {
        Status status = result.status;
        if (status == null) {
            // A missing status still fails the task, with status code 8 and a fixed message, so a
            // waiting caller is never left pending.
            source.setException(new ApiException(new Status(8, "Got null status from location service")));
            return;
        }

        int statusCode = status.getStatusCode();
        if (statusCode == 0) {
            source.setResult(Boolean.TRUE);
            return;
        }

        // ApiExceptionUtil.fromStatus picks the exception type from the status.
        source.setException(ApiExceptionUtil.fromStatus(status));
    }
}
