package app.common;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.net.UnknownServiceException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonClassesTest {
    /** The selector skips a spec the socket cannot use, applies the first that fits, and throws once none is left. */
    @Test
    public void selectsFirstCompatibleSpecAndAppliesIt() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        String[] protocols = socket.getEnabledProtocols();
        socket.setEnabledProtocols(new String[] {protocols[0]});
        String[] suites = socket.getEnabledCipherSuites();
        tls.ConnectionSpec unusable = new tls.ConnectionSpec(null, new String[] {protocols[1]});
        tls.ConnectionSpec fits = new tls.ConnectionSpec(new String[] {suites[1], suites[0]}, protocols);
        tls.ConnectionSpec later = new tls.ConnectionSpec(null, null);
        TlsSpecSelector selector = new TlsSpecSelector(Arrays.asList(unusable, fits, later));

        assertSame(fits, selector.selectConnectionSpec(socket));
        assertArrayEquals(new String[] {protocols[0]}, socket.getEnabledProtocols());
        assertArrayEquals(new String[] {suites[0], suites[1]}, socket.getEnabledCipherSuites());
        assertTrue(selector.isFallback);
        assertSame(later, selector.selectConnectionSpec(socket));
        assertFalse(selector.isFallback);
        UnknownServiceException e = assertThrows(UnknownServiceException.class, () -> selector.selectConnectionSpec(socket));
        assertTrue(e.getMessage().endsWith(Arrays.toString(new String[] {protocols[0]})));
    }

    /** A referrer bundle is stored as an "auto" URI with its entries as query parameters and stays fresh within the expiry. */
    @Test
    public void storesReferrerUriUntilItExpires() {
        AppContainer app = AppContainer.obtain(RuntimeEnvironment.getApplication(), null, null);
        app.config.values.put(Constants.REFERRER_EXPIRY, 60_000L);
        ReferrerTracker tracker = new ReferrerTracker(app);
        Bundle bundle = new Bundle();
        bundle.putString("source", "mail");

        tracker.storeReferrer("", bundle);
        assertEquals("auto?source=mail", app.prefs().referrerUri.get());
        assertTrue(tracker.hasStoredReferrer());
        assertFalse(tracker.isReferrerExpired());
    }
}
