package ga;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import tls.TlsUtil;

/** OkHttp 4's ConnectionSpec under its minified name: the TLS versions and cipher suites a connection may use. */
public final class h_2 {
    /** cipherSuitesAsString; null means the socket's own. */
    public final String[] c;
    /** tlsVersionsAsString; null means the socket's own. */
    public final String[] d;

    public h_2(String[] cipherSuites, String[] tlsVersions) {
        this.c = cipherSuites;
        this.d = tlsVersions;
    }

    /** isCompatible: the socket enables at least one of the spec's TLS versions and one of its cipher suites. */
    public boolean b(SSLSocket socket) {
        if (d != null && TlsUtil.retainMatching(d, socket.getEnabledProtocols(), q9.a_2.a).length == 0) {
            return false;
        }
        return c == null || TlsUtil.retainMatching(c, socket.getEnabledCipherSuites(), g_2.b).length != 0;
    }

    /** cipherSuites(). */
    public List<String> a() {
        return c == null ? null : Arrays.asList(c);
    }

    /** tlsVersions(). */
    public List<String> c() {
        return d == null ? null : Arrays.asList(d);
    }

    /** ConnectionSpec.Builder: starts from a spec, replaces its cipher suites and TLS versions. */
    public static final class a_2 {
        private String[] cipherSuites;
        private String[] tlsVersions;

        public a_2(h_2 spec) {
            this.cipherSuites = spec.c;
            this.tlsVersions = spec.d;
        }

        /** cipherSuites(String...): at least one is required. */
        public a_2 c(String[] suites) {
            if (suites.length == 0) {
                throw new IllegalArgumentException();
            }
            this.cipherSuites = suites.clone();
            return this;
        }

        /** tlsVersions(String...): at least one is required. */
        public a_2 f(String[] versions) {
            if (versions.length == 0) {
                throw new IllegalArgumentException();
            }
            this.tlsVersions = versions.clone();
            return this;
        }

        /** build(). */
        public h_2 a() {
            return new h_2(cipherSuites, tlsVersions);
        }
    }
}
