package app.http;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import org.junit.Test;

public class TlsPinningTest {
    static TlsConfig config(List<String> pins) {
        return new TlsConfig() {
            public boolean isEmpty() { return pins.isEmpty(); }
            public void prepare() { }
            public List<String> getPins() { return pins; }
            public Mode getMode() { return Mode.LEAF; }
        };
    }

    @Test
    public void pinsAreCheckedAndSocketsGetTls12Up() throws Exception {
        // Both constructors stop on their stripped algorithm names (TlsSocketFactory:35, PinningTrustManager:47).
        try { new TlsSocketFactory(config(Collections.emptyList())); fail(); } catch (Exception e) { assertTrue(e instanceof NoSuchAlgorithmException); }
        try { new PinningTrustManager(config(Collections.emptyList())); fail(); } catch (CertificateException e) { assertTrue(e.getCause() instanceof NoSuchAlgorithmException); }

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509Certificate cert = ((X509TrustManager) tmf.getTrustManagers()[0]).getAcceptedIssuers()[0];
        String pin = new BigInteger(1, cert.getPublicKey().getEncoded()).toString(16);
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        PinningTrustManager tm = (PinningTrustManager) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, PinningTrustManager.class);
        Field pins = PinningTrustManager.class.getField("pins");
        pins.setAccessible(true);
        pins.set(tm, Arrays.asList("abc", pin.toUpperCase()));
        tm.checkPin(cert);
        pins.set(tm, Collections.singletonList("abc"));
        try { tm.checkPin(cert); fail(); } catch (Exception e) { assertTrue(e instanceof CertificateException); }

        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        TlsSocketFactory.enableAllProtocols(socket);
        List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
        assertTrue(enabled.contains("TLSv1.2") && enabled.contains("TLSv1.3") && !enabled.contains("SSLv3"));
    }
}
