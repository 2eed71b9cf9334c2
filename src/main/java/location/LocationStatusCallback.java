package location;

import com.google.android.gms.common.api.Status;

import binder.StatusCallbackStub;
import binder.StatusResult;
import errors.StatusException;
import tasks.ResultSource;
import util.FragmentHelper;

public final class LocationStatusCallback extends StatusCallbackStub {

    public final ResultSource source;

    public LocationStatusCallback(ResultSource source) {
        this.source = source;
    }

    @Override
    public final void onStatusResult(StatusResult result) {
        Status status = result.status;
        if (status == null) {
            source.setError(new StatusException(new Status("Got null status from location service", 8)));
            return;
        }

        int statusCode = status.q;
        if (statusCode == 0) {
            source.setResult(Boolean.TRUE);
            return;
        }

        source.setError(FragmentHelper.toException(status));
    }
}
