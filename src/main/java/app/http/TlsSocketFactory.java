/*
 * Wraps the socket factory of an SSLContext whose only trust manager is a PinningTrustManager
 * built from a TlsConfig, so server certificates are checked by that manager. The constructor
 * prepares the config, builds the trust manager, initializes the context and keeps the context's
 * factory in delegate. Each createSocket overload forwards to delegate and then widens the
 * socket's enabled protocols through enableAllProtocols.
 */
package app.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import strings.StringDecoder;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Factory of the initialized context; every overridden method forwards to it.
     */
    public SSLSocketFactory delegate;
    /** The pinning trust manager the factory's context uses (OkHttp needs it beside the factory). */
    public PinningTrustManager trustManager;

    /**
     * Create a tls socket factory whose trust manager is a {@link PinningTrustManager}
     * built from the given config.
     */
    public TlsSocketFactory(final TlsConfig tlsConfig) {

        try {
            // Create a SSLContext object that uses our TrustManager
            int s = StringDecoder.opaqueSeed();
            // The context protocol name comes from StringDecoder, and an unsupported name raises
            // NoSuchAlgorithmException, which is rethrown below.
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(s * 3 % s != 0
                    ? StringDecoder.unmask("", 7) : "", 54));

            tlsConfig.isEmpty();
            tlsConfig.prepare();

            TrustManager[] pinnedTrustManagers = new TrustManager[1] ;

            try {
                // A CertificateException from building the trust manager becomes an
                // IllegalStateException, so the constructor declares no checked exception.
                PinningTrustManager pinningTrustManager =
                        new PinningTrustManager(tlsConfig);

                pinnedTrustManagers[0] = pinningTrustManager;
                this.trustManager = pinningTrustManager;
            } catch (final CertificateException ex) {
                int s1 = StringDecoder.opaqueSeed();
                throw new IllegalStateException(StringDecoder.decode(s1 * 3 % s1 == 0
                        ? ""
                        : StringDecoder.unmask("", 106), 741));
            }

            // Null key managers and a null SecureRandom let the installed providers supply
            // defaults; the single trust manager is the pinning one.
            context.init(null, pinnedTrustManagers, null);
            this.delegate = context.getSocketFactory();
        }
        catch (final NoSuchAlgorithmException | KeyManagementException ex) {
            // Rethrown unchanged without declaring the checked exception
            throw sneakyThrow(ex);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites come straight from the delegate, and only protocols are adjusted per
        // socket.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }


    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        Socket ss = delegate.createSocket(s, host, port, autoClose);
        // Sockets layered over an existing connection get the same protocol widening as fresh
        // ones.
        enableAllProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
        Socket ss = delegate.createSocket(host, port);
        enableAllProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port,
            InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket ss = delegate.createSocket(host, port, localHost, localPort);
        enableAllProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
            throws IOException
    {
        Socket ss = delegate.createSocket(host, port);
        enableAllProtocols(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
            InetAddress localAddress, int localPort)
            throws IOException
    {
        Socket ss = delegate.createSocket(address, port, localAddress, localPort);
        enableAllProtocols(ss);
        return ss;
    }

    // Enables every TLS 1.2 or newer protocol the socket supports, alongside its default protocols except SSLv3.
    public static void enableAllProtocols(Socket sock) {
        // Plain sockets and null pass through untouched.
        if (sock != null && sock instanceof SSLSocket) {
            SSLSocket sslSock = (SSLSocket) sock;
            Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSock.getEnabledProtocols()));
            for (String protocol : sslSock.getSupportedProtocols()) {
                // Example: enabled {TLSv1, TLSv1.2} with supported {SSLv3, TLSv1, TLSv1.1,
                // TLSv1.2, TLSv1.3} gives {TLSv1, TLSv1.2, TLSv1.3}. TLSv1 stays because the
                // filter applies only to added names, and the LinkedHashSet keeps the default
                // order and ignores duplicates.
                if (!protocol.startsWith("SSL") && !protocol.equals("TLSv1") && !protocol.equals("TLSv1.1")) {
                    protocols.add(protocol);
                }
            }
            // A default enabled list may hold SSLv3, which the loop never adds but would otherwise
            // keep.
            protocols.remove("SSLv3");
            sslSock.setEnabledProtocols(protocols.toArray(new String[0]));
        }
    }

    /**
     * The cast to T is erased at runtime, so the checked exception propagates unchanged; the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
