package app.identity;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PushIdentityTest {
    private static FirebaseApp app(String name, String appId, String senderId) {
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(appId).setGcmSenderId(senderId).build();
        return FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options, name);
    }

    @Test
    public void senderIdComesFromOptionsOrAppId() {
        assertEquals("99", AppInfo.getSenderId(app("a", "1:1234:android:ab", "99")));
        assertEquals("1234", AppInfo.getSenderId(app("b", "1:1234:android:ab", null)));
        assertEquals("2:5:android", AppInfo.getSenderId(app("c", "2:5:android", null)));
        assertNull(AppInfo.getSenderId(app("d", "1::x", null)));
    }

    @Test
    public void versionAndPermissions() {
        Application context = RuntimeEnvironment.getApplication();
        AppInfo info = new AppInfo(context);
        info.loadVersionInfo();
        assertNotNull(info.versionCode);
        assertNull(info.getPackageInfo("no.such.package"));
        PermissionChecker checker = new PermissionChecker();
        assertFalse(checker.hasWakeLockPermission(context));
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
        assertFalse(checker.hasWakeLockPermission(context));
        assertTrue(checker.hasNetworkStatePermission(context));
        assertSame(PermissionChecker.getInstance(), PermissionChecker.getInstance());
    }
}
