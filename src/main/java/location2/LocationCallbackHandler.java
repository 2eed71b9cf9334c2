/*
 * Receives fused-location callbacks for LocationHelper and turns them into bus events and
 * restarts. Each result posts its newest Location to the helper's event bus. A report that
 * location is unavailable posts a LocationUpdateEvent and shows the helper's error dialog. Each
 * result, and any unavailable report, also calls LocationHelper.checkSettingsAndStart, which
 * removes this callback and then has LocationTaskListener register it again.
 */
package location2;

import android.app.Activity;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lanteza.MainActivity;

import events.LocationUpdateEvent;

public final class LocationCallbackHandler extends LocationCallback {

    public final Activity activity;
    public final LocationHelper locationHelper;

    public LocationCallbackHandler(LocationHelper parent, MainActivity owner) {
        this.locationHelper = parent;
        this.activity = owner;
    }


    /**
     * Receives a location availability object.
     *
     * @param availability The location availability.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability availability) {
        if (availability != null) {
            LocationHelper helper = locationHelper;
            Activity host = activity;
            boolean available = availability.isLocationAvailable();
            if (!available) {
                LocationHelper.checkSettingsAndStart(helper);
                helper.eventBus.post(new LocationUpdateEvent());
                helper.showLocationServiceError(host);
            }
        }
    }

    /**
     * Receives a list of locations.
     *
     * @param result The location result.
     */
    @Override
    public final void onLocationResult(LocationResult result) {
        if (result != null) {
            LocationHelper helper = this.locationHelper;
            // Picks the newest location, which is the last list element, or null when the list is
            // empty; for example, three fixes yield the third.
            Object lastLocation = result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size() - 1);
            if (lastLocation != null) {
                helper.eventBus.post(result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size() - 1));
            }

            // Runs after the post on every non-null result, so each delivery removes and
            // re-registers the callback.
            LocationHelper.checkSettingsAndStart(helper);
        }
    }
}
