package binder;

import com.google.android.gms.common.api.Status;

/**
 * The status a location service call returns.
 */
public final class StatusResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
