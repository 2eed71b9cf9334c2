package location2;

import android.app.Activity;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lanteza.MainActivity;

import events.LocationUpdateEvent;

public final class LocationCallbackHandler extends LocationCallback {

    public final Activity activity;
    public final LocationHelper manager;

    public LocationCallbackHandler(LocationHelper parent, MainActivity owner) {
        this.manager = parent;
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
            LocationHelper managerTrue = manager;
            Activity activityTrue = activity;
            boolean available = availability.isLocationAvailable();
            if (!available) {
                LocationHelper.checkSettingsAndStart(managerTrue);
                managerTrue.eventBus.post(new LocationUpdateEvent());
                managerTrue.showLocationServiceError(activityTrue);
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
            LocationHelper manager = this.manager;
            Object lastLocation = result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size() - 1);
            if (lastLocation != null) {
                manager.eventBus.post(result.getLocations().isEmpty() ? null : result.getLocations().get(result.getLocations().size() - 1));
            }

            LocationHelper.checkSettingsAndStart(manager);
        }
    }
}
