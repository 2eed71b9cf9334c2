package app.signin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInPiecesTest {
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void featureVersionFallsBackToLegacyAndSurvivesAParcel() {
        ClientFeatureInfo legacy = new ClientFeatureInfo("feature", 3, -1);
        assertEquals(3, legacy.getVersion());
        assertEquals(-1, new ClientFeatureInfo("feature", -1, -1).getVersion());
        assertEquals(new ClientFeatureInfo("feature", -1, 3), legacy);
        assertEquals(new ClientFeatureInfo("feature", -1, 3).hashCode(), legacy.hashCode());
        assertNotEquals(new ClientFeatureInfo("other", 3, -1), legacy);
        ClientFeatureInfo read = roundTrip(legacy, ClientFeatureInfo.CREATOR);
        assertEquals(legacy, read);
        assertEquals(3, read.version);
        assertTrue(legacy.toString().contains("feature"));
    }

    @Test
    public void certRequestCarriesCertificateBytesThroughTheBinder() {
        AccountCertRequest read = roundTrip(new AccountCertRequest("acct", new ByteArrayCertificate(new byte[] {1, 2}), true, false),
                AccountCertRequest.CREATOR);
        assertEquals("acct", read.accountName);
        assertArrayEquals(new byte[] {1, 2}, read.certData.getBytes());
        assertTrue(read.includeEmail);
        assertFalse(read.includeProfile);
        assertNull(roundTrip(new AccountCertRequest("a", (CertificateData) null, false, true), AccountCertRequest.CREATOR).certData);
    }

    @Test
    public void callableTaskRethrowsAndDialogIsBuiltOnce() {
        assertFalse(new CallableTask(() -> "ok").success);
        new CallableTask(() -> "ok").execute();
        RuntimeException error = assertThrows(RuntimeException.class, () -> new CallableTask(() -> { throw new Exception("boom"); }).execute());
        assertEquals("boom", error.getCause().getMessage());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialogFragment fragment = new SignInDialogFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "tag").commitNow();
        AlertDialog dialog = (AlertDialog) fragment.onCreateDialog(null);
        assertSame(dialog, fragment.onCreateDialog(null));
        assertFalse(fragment.getShowsDialog());
        fragment.dialog = new AlertDialog.Builder(activity).create();
        assertSame(fragment.dialog, fragment.onCreateDialog(null));
    }
}
