/*
 * Pins TLS server certificates on top of the platform's default trust checks. The constructor
 * loads default X509 trust managers from a TrustManagerFactory. checkServerTrusted first lets each
 * of them validate the chain. It then uses the configured mode to pin either the first certificate
 * or the issuer that validateChain finds for the chain's top certificate. checkPin turns a public
 * key into hex and matches it against the configured pins. Issuers gathered from the delegates are
 * cached in a static list shared by every instance.
 */
package app.http;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import lombok.SneakyThrows;

import strings.StringDecoder;

public final class PinningTrustManager implements X509TrustManager {
  /**
   * Holds issuer certificates copied from the delegates' accepted issuers and is shared by all
   * instances. validateChain creates it on first use, searches it first, and clears and refills it
   * on a miss.
   */
  public static ArrayList<X509Certificate> sharedIssuers;

  /**
   * Hex-encoded public keys that checkPin accepts, compared without regard to case. An empty list
   * makes every pin check fail.
   */
  public final List<String> pins;

  public final TlsConfig.Mode mode;

  /**
   * The default platform trust managers. Both checkServerTrusted and validateChain cast each one
   * to X509TrustManager.
   */
  public TrustManager[] delegates;

  @SneakyThrows
  public PinningTrustManager(TlsConfig tlsConfig) throws CertificateException {
    this.pins = tlsConfig.getPins();
    this.mode = tlsConfig.getMode();

    try {
      int A = StringDecoder.keyA();

      String str = "";

      if (A * 3 % A != 0) {
        str = StringDecoder.decode("", 119);
      }

      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(StringDecoder.decode(str, -46));
      // A null KeyStore makes the factory use the platform's default trust store.
      trustManagerFactory.init((KeyStore) null);
      delegates = trustManagerFactory.getTrustManagers();
    } catch (NoSuchAlgorithmException | KeyStoreException e) {
      // Factory setup failures surface from the constructor as a CertificateException.
      throw new CertificateException(e);
    }
  }

  /**
   * Returns the first certificate in sharedCerts whose subject equals cert's issuer and whose
   * public key verifies cert's signature, or null if there is none. A matching name alone is not
   * enough: a candidate whose key fails verify is skipped, so two CAs that share a name are told
   * apart by key.
   */
  public static X509Certificate findIssuer(X509Certificate cert, X509Certificate[] sharedCerts) {
    X500Principal certIssuerPrincipal = cert.getIssuerX500Principal();
    int sharedCertsLen = sharedCerts.length;
    for (int i = 0; i < sharedCertsLen; i++) {
      X509Certificate sharedCert = sharedCerts[i];
      X500Principal sharedSubjectPrincipal = sharedCert.getSubjectX500Principal();
      if (!sharedSubjectPrincipal.equals(certIssuerPrincipal)) {
        continue;
      }
      PublicKey publicKey = sharedCert.getPublicKey();

      try {
        cert.verify(publicKey);
        return sharedCert;
      } catch (Exception e) {
        // No0p.
      }
    }

    return null;
  }

  // Pins the trusted issuer of the chain's top certificate, or that certificate itself.
  public final void validateChain(List<X509Certificate> certs) {
    X509Certificate leaf = null;
    X509Certificate root = null;

    // The top certificate is one whose issuer is missing from the chain or is itself.
    for (X509Certificate cert : certs) {
      // Reset for each candidate, so an issuer found for an earlier certificate can't block this
      // one from being chosen.
      root = null;

      for (X509Certificate aux : certs) {
        if (aux.getSubjectDN().equals(cert.getIssuerDN())) {
          root = aux;
          break;
        }
      }

      // Worked case: take the chain [server, intermediate] where the intermediate's issuer is
      // absent. For server, the issuer found is intermediate, so it is skipped. For intermediate,
      // no issuer is found, so it becomes leaf.
      if (root != null && !root.equals(cert)) {
        continue;
      }

      leaf = cert;

      break;
    }

    X509Certificate issuer = null;

    // The cached issuers are tried first, so the delegates are only queried when the cache is
    // absent or holds no match.
    if (sharedIssuers != null) {
      issuer =
          findIssuer(leaf, sharedIssuers.toArray(new X509Certificate[sharedIssuers.size()]));
    } else {
      sharedIssuers = new ArrayList<>();
    }

    if (issuer == null) {
      // On a miss the cache is rebuilt. Because the loop stops at the first delegate that yields
      // an issuer, the cache then holds only the issuers of the delegates visited so far.
      sharedIssuers.clear();

      TrustManager[] trustManagers = delegates;

      for (TrustManager trustManager : trustManagers) {
        X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
        X509Certificate[] issuers = x509TrustManager.getAcceptedIssuers();
        sharedIssuers.addAll(Arrays.asList(issuers));
        issuer = findIssuer(leaf, issuers);
        if (issuer != null) {
          break;
        }
      }
    }

    // When no trusted issuer verifies the top certificate, the pin is checked against that
    // certificate itself.
    checkPin(issuer != null ? issuer : leaf);
  }

  // Compares the hex form of the certificate's public key with the configured pins.
  @SneakyThrows
  public final void checkPin(final X509Certificate cert) {
    PublicKey key = cert.getPublicKey();
    // Signum 1 keeps the encoded bytes non-negative. toString(16) drops leading zero digits, so
    // the bytes 00 0A FF give "aff", and pins must be written the same way.
    String actual = new BigInteger(1, key.getEncoded()).toString(16);
    boolean pass = false;

    for (String allowed : pins) {
      if (actual.equalsIgnoreCase(allowed)) {
        pass = true;
        break;
      }
    }

    if (!pass) {
      String expected = Arrays.toString(pins.toArray());

      int A;
      int A2;
      // The message carries the expected pin list and the actual hex value.
      throw new CertificateException(
          new StringBuilder()
              .append(StringDecoder.decode(
                  (A = StringDecoder.keyA()) * 4 % A != 0 ? StringDecoder.decodeAlt("", 103) : "",
                  731))
              .append(expected)
              .append(StringDecoder.decode(
                  (A2 = StringDecoder.keyA()) * 4 % A2 != 0 ? StringDecoder.decode("", 15) : "",
                  117))
              .append(actual)
              .toString());
    }
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) {
    // No0p.
  }

  @Override
  @SneakyThrows
  public void checkServerTrusted(X509Certificate[] chain, String authType) {
    // Null or empty chains are rejected with IllegalArgumentException before any trust check.
    if (chain == null) {
      int B = StringDecoder.keyB();
      throw new IllegalArgumentException(
          StringDecoder.decodeAlt(B * 2 % B != 0 ? StringDecoder.decode("", 54) : "", -104));
    }

    if (chain.length <= 0) {
      int B = StringDecoder.keyB();
      throw new IllegalArgumentException(
          StringDecoder.decodeAlt(B * 2 % B != 0 ? StringDecoder.decode("", 100) : "", 78));
    }

    // Only an authType whose upper-case form contains the string returned by decodeAlt is checked.
    // A null authType, or any other value, falls through to the CertificateException at the end.
    if (authType != null) {
      String upperAuthType = authType.toUpperCase();
      int B = StringDecoder.keyB();
      if (upperAuthType.contains(
          StringDecoder.decodeAlt(5 * B % B == 0 ? "" : StringDecoder.decode("", 59), -37))) {
        // Every delegate must accept the chain first. Any delegate's CertificateException
        // propagates, and pinning is skipped.
        for (TrustManager trustManager : delegates) {
          X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
          x509TrustManager.checkServerTrusted(chain, authType);
        }

        List<X509Certificate> certs = Arrays.asList(chain);

        // ROOT pins the issuer found by validateChain. LEAF pins chain[0]. Any other mode throws
        // UnsupportedOperationException naming that mode.
        if (mode == TlsConfig.Mode.ROOT) {
          validateChain(certs);
        } else if (mode == TlsConfig.Mode.LEAF) {
          X509Certificate leaf = certs.get(0);
          checkPin(leaf);
        } else {
          int A = StringDecoder.keyA();
          throw new UnsupportedOperationException(
              new StringBuilder()
                  .append(StringDecoder.decode(
                      A * 3 % A != 0 ? StringDecoder.decodeAlt("", 111) : "", 6))
                  .append(mode)
                  .toString());
        }
        return;
      }
    }

    int B = StringDecoder.keyB();
    throw new CertificateException(
        StringDecoder.decodeAlt(B * 4 % B != 0 ? StringDecoder.decode("", 20) : "", 7));
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // No issuers are advertised; validateChain reads issuers from the delegates instead.
    return new X509Certificate[0];
  }
}
