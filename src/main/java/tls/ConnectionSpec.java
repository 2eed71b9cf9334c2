package tls;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** The TLS versions and cipher suites a connection may use, as in OkHttp's ConnectionSpec. */
public final class ConnectionSpec {
    /** The cipher suite names; null means the socket's own. */
    public final String[] cipherSuitesAsString;
    /** The TLS version names; null means the socket's own. */
    public final String[] tlsVersionsAsString;

    public ConnectionSpec(String[] cipherSuites, String[] tlsVersions) {
        this.cipherSuitesAsString = cipherSuites;
        this.tlsVersionsAsString = tlsVersions;
    }

    /** The socket enables at least one of the spec's TLS versions and one of its cipher suites. */
    public boolean isCompatible(SSLSocket socket) {
        if (tlsVersionsAsString != null
                && TlsUtil.retainMatching(tlsVersionsAsString, socket.getEnabledProtocols(), Comparator.naturalOrder()).length == 0) {
            return false;
        }
        return cipherSuitesAsString == null
                || TlsUtil.retainMatching(cipherSuitesAsString, socket.getEnabledCipherSuites(), CipherSuite.ORDER_BY_NAME).length != 0;
    }

    public List<String> cipherSuites() {
        return cipherSuitesAsString == null ? null : Arrays.asList(cipherSuitesAsString);
    }

    public List<String> tlsVersions() {
        return tlsVersionsAsString == null ? null : Arrays.asList(tlsVersionsAsString);
    }

    /** Starts from a spec and replaces its cipher suites and TLS versions. */
    public static final class Builder {
        private String[] cipherSuites;
        private String[] tlsVersions;

        public Builder(ConnectionSpec spec) {
            this.cipherSuites = spec.cipherSuitesAsString;
            this.tlsVersions = spec.tlsVersionsAsString;
        }

        /** At least one is required. */
        public Builder cipherSuites(String[] suites) {
            if (suites.length == 0) {
                throw new IllegalArgumentException();
            }
            this.cipherSuites = suites.clone();
            return this;
        }

        /** At least one is required. */
        public Builder tlsVersions(String[] versions) {
            if (versions.length == 0) {
                throw new IllegalArgumentException();
            }
            this.tlsVersions = versions.clone();
            return this;
        }

        public ConnectionSpec build() {
            return new ConnectionSpec(cipherSuites, tlsVersions);
        }
    }
}
