package listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

import location2.LocationHelper;

/**
 * Shows the location service error when the location settings check fails.
 */
public final class ErrorListener implements OnFailureListener {
    public final int kind;
    public final LocationHelper helper;
    public final Activity activity;

    public ErrorListener(int kind, LocationHelper helper, Activity activity) {
        this.kind = kind;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        helper.showLocationServiceError(activity);
    }
}
