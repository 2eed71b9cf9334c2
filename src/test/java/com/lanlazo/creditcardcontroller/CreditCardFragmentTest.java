package com.lanlazo.creditcardcontroller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.report.DeviceInfoBuilder;
import com.lanlazo.renbedex.cardio.CardIoWrapperActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CreditCardFragmentTest {
    @Test
    public void startsCardScannerAndReturnsItsResultWithReport() {
        Intent launch = new Intent().putExtra("", "{\"\":true}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, launch).setup().get();
        CreditCardFragment fragment = new CreditCardFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CardIoWrapperActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("", false));

        fragment.onActivityResult(499, Activity.RESULT_OK, new Intent().putExtra("", "card"));
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertNotNull(shadowOf(host).getResultIntent());
        assertEquals(host.getString(R.string.renbedex_versionName), DeviceInfoBuilder.getInstance().carrier);
        assertEquals("true", DeviceInfoBuilder.getInstance().firmware);
        assertTrue(host.isFinishing());

        fragment.onActivityResult(499, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
    }

    @Test
    public void hostWithoutExtrasStillScansAndReturns() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent()).setup().get();
        CreditCardFragment fragment = new CreditCardFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        assertNotNull(shadowOf(host).getNextStartedActivityForResult()); // default settings

        fragment.onActivityResult(499, Activity.RESULT_OK, new Intent().putExtra("", "card"));
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
    }
}
