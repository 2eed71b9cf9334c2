package location2;

import android.os.Bundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;

import app.dialog2.AlertDialogManager;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import events.LocationSettingsEvent;
import events.LocationUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.squareup.otto.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    public final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onLocation(Location location) { posted.add(location); }

    @Subscribe
    public void onUpdate(LocationUpdateEvent event) { posted.add(event); }

    @Subscribe
    public void onSettings(LocationSettingsEvent event) { posted.add(event); }

    @Test
    public void updatesAreRequestedAndResultsPosted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(this);
        LocationHelper helper = new LocationHelper(bus, new AlertDialogManager());
        helper.requestLocationUpdates(activity);
        assertEquals(3000L, helper.locationRequest.getInterval());
        assertEquals(1500L, helper.locationRequest.getFastestInterval());
        assertEquals(100, helper.locationRequest.getPriority());

        new LocationTaskListener(helper).onSuccess(null);
        assertTrue(posted.get(0) instanceof LocationSettingsEvent);

        Location first = new Location("gps");
        Location last = new Location("gps");
        helper.callback.onLocationResult(LocationResult.create(Arrays.asList(first, last)));
        assertSame(last, posted.get(1));

        new LocationTaskListener(helper).onComplete(com.google.android.gms.tasks.Tasks.forResult(null));
        // without Play services on the device the settings check fails (on another thread) and the error is shown;
        // the start's own Play services check may show its dialog too
        String error = activity.getString(R.string.location_error_location_service_unavailable);
        java.util.function.BooleanSupplier shown = () -> ShadowAlertDialog.getShownDialogs().stream().anyMatch(d ->
                d instanceof android.app.AlertDialog && error.equals(shadowOf((android.app.AlertDialog) d).getMessage().toString()));
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(shown.getAsBoolean());
        assertTrue(posted.get(2) instanceof LocationUpdateEvent);
    }

    @Test
    public void lostLocationServiceShowsTheErrorAndSettingsShortcutsOpen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(this);
        LocationHelper helper = new LocationHelper(bus, new AlertDialogManager());
        helper.requestLocationUpdates(activity);
        helper.callback.onLocationAvailability(LocationAvailability.zza.isLocationAvailable() ? LocationAvailability.zzb : LocationAvailability.zza);
        assertTrue(posted.get(0) instanceof LocationUpdateEvent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.location_error_location_service_unavailable),
                shadowOf(dialog).getMessage().toString());

        new DialogActionListener(0, activity).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
