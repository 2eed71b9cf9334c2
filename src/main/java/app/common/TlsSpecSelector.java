/*
 * Serves two roles depending on the constructor: a connection-spec selector over a list of TLS
 * specs, or a logging front that calls an AppLogger with fixed values. Spec selection scans
 * forward from nextIndex for the first spec the socket accepts. It records whether a later spec
 * would also fit, narrows the socket's enabled protocols and cipher suites to that spec, and may
 * append one extra supported suite. The log methods pass the three stored values with each
 * message. Each method casts connectionSpecs to its own type, so only the methods matching the
 * constructor used work on an instance.
 */
package app.common;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import strings.StringDecoder;
import search.IndexFinder;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import tls.TlsUtil;

public final class TlsSpecSelector {
    /**
     * A List of tls.ConnectionSpec for the selector constructor, or an AppLogger for the logging
     * constructor.
     */
    public final Object connectionSpecs;
    /**
     * Position where the next spec scan starts; after a successful pick it points just past the
     * chosen spec, so a retry on a new socket tries only later specs.
     */
    public int nextIndex;
    /**
     * Set after each pick: true when some spec after the chosen one is also compatible with the
     * same socket.
     */
    public boolean isFallback;
    /**
     * When true and the socket supports the suite named in fallbackSuite below, that suite is
     * appended to the enabled cipher suites.
     */
    public boolean requireTls;

    /**
     * The spec list must be non-null; nextIndex starts at 0 and both flags at false.
     */
    public TlsSpecSelector(List connectionSpecs) {
        int seed = StringDecoder.seed();
        Checks.notNullParameter(StringDecoder.decode(seed * 3 % seed != 0
                ? StringDecoder.decode("",
                58) : "", 3), connectionSpecs);
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * The three values are passed unchanged as the first arguments of every AppLogger.write call.
     */
    public TlsSpecSelector(AppLogger logger, int nextIndex, boolean isFallback, boolean requireTls) {
        this.connectionSpecs = logger;
        this.nextIndex = nextIndex;
        this.isFallback = isFallback;
        this.requireTls = requireTls;
    }

    // Picks the next spec the socket supports, then applies its protocols and cipher suites to the socket.
    public final tls.ConnectionSpec selectConnectionSpec(SSLSocket socket) throws UnknownServiceException {
        int seed = StringDecoder.seed();
        StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 87), 4);
        // Integer.parseInt("0") is 0, so step is 13 and the scan starts at nextIndex.
        int step = Integer.parseInt("0") != 0 ? 8 : 13;
        int divisor = 1;
        int index;
        if (step != 0) {
            index = nextIndex;
        } else {
            index = 1;
        }
        int size = ((List) this.connectionSpecs).size();
        tls.ConnectionSpec spec;
        // Linear scan from index to the end; for example, nextIndex 1, three specs, spec 1
        // incompatible and spec 2 compatible: spec 2 is chosen and nextIndex becomes 3.
        while (true) {
            if (index >= size) {
                spec = null;
                break;
            }
            List specs = (List) this.connectionSpecs;
            if (Integer.parseInt("0") != 0) {
                spec = null;
            } else {
                spec = (tls.ConnectionSpec) specs.get(index);
            }
            if (spec.isCompatible(socket)) {
                nextIndex = index + 1;
                break;
            }
            index++;
        }
        // No compatible spec from nextIndex onward; the message lists requireTls, the whole spec
        // list and the socket's enabled protocols, and nextIndex stays unchanged.
        if (spec == null) {
            StringBuilder builder = new StringBuilder();
            int seed1 = StringDecoder.seed();
            StringBuilder withFlag = builder.append(StringDecoder.decode(seed1 * 3 % seed1 == 0
                    ? ""
                    : StringDecoder.unscramble("", 69), 2065)).append(this.requireTls).append(',');
            int seed2 = StringDecoder.seed();
            StringBuilder withSpecs = withFlag.append(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 52),
                    -25)).append((List) this.connectionSpecs).append(',');
            int seed3 = StringDecoder.seed();
            StringBuilder withLabel = withSpecs.append(StringDecoder.decode(seed3 * 2 % seed3 != 0 ? StringDecoder.decode("", 42)
                    : "", 567));
            String[] enabledProtocols = socket.getEnabledProtocols();
            Intrinsics.checkNotNull(enabledProtocols);
            String protocolsText = Arrays.toString(enabledProtocols);
            int seed4 = StringDecoder.seed();
            Checks.notNullValue(StringDecoder.decode(seed4 * 5 % seed4 == 0 ? ""
                    : StringDecoder.decode("", 35), 118), protocolsText);
            String message = withLabel.append(protocolsText).toString();
            throw new UnknownServiceException(message);
        }
        // Looks ahead from the new nextIndex; in the example above nextIndex 3 equals the size 3,
        // so isFallback becomes false.
        if (Integer.parseInt("0") == 0) {
            int candidate = nextIndex;
            int count = ((List) this.connectionSpecs).size();
            while (true) {
                boolean found;
                if (candidate < count) {
                    if (!((tls.ConnectionSpec) ((List) this.connectionSpecs).get(candidate)).isCompatible(socket)) {
                        candidate++;
                        continue;
                    }
                    found = true;
                } else {
                    found = false;
                }
                isFallback = found;
                break;
            }
        }
        boolean require = this.requireTls;
        int seed5 = StringDecoder.seed();
        StringDecoder.decode(seed5 * 5 % seed5 == 0 ? "" : StringDecoder.unscramble("", 21), 195);
        tls.ConnectionSpec adjusted;
        if (Integer.parseInt("0") == 0) {
            String[] cipherSuites;
            // When the spec names cipher suites, TlsUtil.retainMatching filters the socket's
            // enabled suites against them, comparing by suite name. When it names none, the
            // socket's enabled suites are used as they are.
            if (spec.cipherSuitesAsString != null) {
                String[] enabledCipherSuites = socket.getEnabledCipherSuites();
                String[] checkedSuites;
                int key;
                if (Integer.parseInt("0") != 0) {
                    checkedSuites = null;
                    key = 1;
                } else {
                    key = StringDecoder.seed();
                    checkedSuites = enabledCipherSuites;
                }
                String label;
                if (key * 4 % key != 0) {
                    label = StringDecoder.unscramble("", 94);
                } else {
                    label = "";
                }
                int flag;
                if (Integer.parseInt("0") != 0) {
                    flag = 6;
                } else {
                    label = StringDecoder.decode(label, 35);
                    flag = 5;
                }
                tls.ConnectionSpec source;
                if (flag != 0) {
                    Checks.notNullValue(label, checkedSuites);
                    source = spec;
                } else {
                    source = null;
                }
                String[] specSuites = source.cipherSuitesAsString;
                tls.CipherSuite.Companion.getClass();
                cipherSuites = TlsUtil.retainMatching(enabledCipherSuites, specSuites, tls.CipherSuite.ORDER_BY_NAME);
            } else {
                cipherSuites = socket.getEnabledCipherSuites();
            }
            String[] protocols;
            // Protocols are narrowed in the same way, comparing with natural string order, or
            // taken from the socket when the spec lists none.
            if (spec.tlsVersionsAsString != null) {
                String[] enabledProtocols = socket.getEnabledProtocols();
                String[] checkedProtocols;
                int key;
                if (Integer.parseInt("0") != 0) {
                    checkedProtocols = null;
                    key = 1;
                } else {
                    key = StringDecoder.seed();
                    checkedProtocols = enabledProtocols;
                }
                String label;
                if (key * 2 % key == 0) {
                    label = "";
                } else {
                    label = StringDecoder.unscramble("", 115);
                }
                int flag;
                if (Integer.parseInt("0") != 0) {
                    flag = 5;
                } else {
                    label = StringDecoder.decode(label, 168);
                    flag = 12;
                }
                tls.ConnectionSpec source;
                if (flag != 0) {
                    Checks.notNullValue(label, checkedProtocols);
                    source = spec;
                } else {
                    source = null;
                }
                protocols = TlsUtil.retainMatching(enabledProtocols, source.tlsVersionsAsString, Comparator.naturalOrder());
            } else {
                protocols = socket.getEnabledProtocols();
            }
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            int seed6 = StringDecoder.seed();
            Checks.notNullValue(StringDecoder.decode(seed6 * 4 % seed6 == 0 ? "" : StringDecoder.decode("", 118),
                    5), supportedCipherSuites);
            int seed7 = StringDecoder.seed();
            String fallbackSuite = StringDecoder.decode(seed7 * 5 % seed7 == 0
                    ? ""
                    : StringDecoder.unscramble("", 99), 1247);
            tls.CipherSuite.Companion.getClass();
            Comparator comparator = tls.CipherSuite.ORDER_BY_NAME;
            int seed8 = StringDecoder.seed();
            StringDecoder.decode(seed8 * 3 % seed8 != 0 ? StringDecoder.unscramble("", 106) : "", 25);
            int seed9 = StringDecoder.seed();
            int check = IndexFinder.indexOf(seed9 * 5 % seed9 == 0 ? "" : StringDecoder.unscramble("", 86), 181, fallbackSuite);
            Checks.notNullParameter(StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("", 26)
                    : "", 100), comparator);
            // Linear search of the socket's supported suites for fallbackSuite, compared by name;
            // position becomes -1 when it is absent.
            int length = supportedCipherSuites.length;
            int position = 0;
            while (true) {
                if (position >= length) {
                    position = -1;
                    break;
                }
                if ((comparator.compare(supportedCipherSuites[position], fallbackSuite) == 0 ? 1 : 0) != 0) {
                    break;
                }
                position++;
            }
            // Appends the found suite after the filtered ones; for example, 3 suites become an
            // array of 4 with that suite at index 3.
            if (require && position != -1) {
                int seed10 = StringDecoder.seed();
                Checks.notNullValue(StringDecoder.decode(seed10 * 2 % seed10 != 0 ? StringDecoder.unscramble("", 31)
                        : "", 133), cipherSuites);
                String suite = supportedCipherSuites[position];
                int seed11 = StringDecoder.seed();
                Checks.notNullValue(StringDecoder.decode(seed11 * 4 % seed11 != 0
                        ? StringDecoder.unscramble("", 79)
                        : "", 275), suite);
                int seed12 = StringDecoder.seed();
                StringDecoder.decode(seed12 * 5 % seed12 == 0 ? "" : StringDecoder.decode("", 4), -71);
                int seed13 = StringDecoder.seed();
                StringDecoder.decode(seed13 * 2 % seed13 != 0 ? StringDecoder.decode("", 20) : "", -40);
                int suiteCount = cipherSuites.length;
                int flag;
                String zero;
                int newLength;
                if (Integer.parseInt("0") != 0) {
                    flag = 5;
                    zero = "";
                    newLength = 1;
                } else {
                    newLength = suiteCount + 1;
                    flag = 6;
                    zero = "0";
                }
                Object[] copy;
                if (flag != 0) {
                    copy = Arrays.copyOf(cipherSuites, newLength);
                    zero = "0";
                } else {
                    copy = null;
                }
                Object[] checkedCopy;
                if (Integer.parseInt(zero) != 0) {
                    checkedCopy = null;
                } else {
                    divisor = StringDecoder.seed();
                    checkedCopy = copy;
                }
                String label;
                if (divisor * 5 % divisor != 0) {
                    label = StringDecoder.decode("", 103);
                } else {
                    label = "";
                }
                int nextFlag;
                if (Integer.parseInt("0") != 0) {
                    nextFlag = 9;
                } else {
                    label = StringDecoder.decode(label, -70);
                    nextFlag = 2;
                }
                if (nextFlag != 0) {
                    Checks.notNullValue(label, checkedCopy);
                    cipherSuites = (String[]) copy;
                } else {
                    cipherSuites = null;
                }
                Checks.notNullParameter("", cipherSuites);
                cipherSuites[cipherSuites.length - 1] = suite;
            }
            // The adjusted spec starts from the chosen one and carries the narrowed lists; copies
            // are passed so the builder does not share these arrays.
            tls.ConnectionSpec.Builder builder = new tls.ConnectionSpec.Builder(spec);
            int seed14 = StringDecoder.seed();
            Checks.notNullValue(StringDecoder.decode(seed14 * 2 % seed14 == 0 ? "" : StringDecoder.decode("", 122),
                    2205), cipherSuites);
            tls.ConnectionSpec.Builder withSuites = builder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
            int seed15 = StringDecoder.seed();
            Checks.notNullValue(StringDecoder.decode(seed15 * 3 % seed15 != 0 ? StringDecoder.decode("", 79)
                    : "", -9), protocols);
            adjusted = withSuites.tlsVersions(Arrays.copyOf(protocols, protocols.length)).build();
        } else {
            adjusted = null;
        }
        // A list is applied only when the adjusted spec has one; otherwise the socket keeps its
        // current setting.
        if (adjusted.tlsVersions() != null) {
            socket.setEnabledProtocols(adjusted.tlsVersionsAsString);
        }
        if (adjusted.cipherSuites() != null) {
            socket.setEnabledCipherSuites(adjusted.cipherSuitesAsString);
        }
        // Returns the spec from the list, not the adjusted one, so the caller sees the spec's own
        // lists and not the socket-filtered ones.
        return spec;
    }

    /**
     * Valid only on instances built with the logger constructor; unused detail slots are passed as
     * null.
     */
    public final void log(String warningMessage) {
        AppLogger appLogger = (AppLogger) connectionSpecs;
        appLogger.write(nextIndex, isFallback, requireTls, warningMessage, null, null, null);
    }

    public final void logWithDetail(String errorMessage, Object detail) {
        AppLogger appLogger = (AppLogger) connectionSpecs;
        appLogger.write(nextIndex, isFallback, requireTls, errorMessage, detail, null, null);
    }

    /**
     * The message is the last parameter here but is passed to write ahead of the two details.
     */
    public final void logWithDetails(Object detail1, Object detail2, String sizeMessage) {
        AppLogger appLogger = (AppLogger) connectionSpecs;
        appLogger.write(nextIndex, isFallback, requireTls, sizeMessage, detail1, detail2, null);
    }

    public final void logWithAllDetails(String warningMessage, Object detail1, Object detail2, Object detail3) {
        AppLogger appLogger = (AppLogger) connectionSpecs;
        appLogger.write(nextIndex, isFallback, requireTls, warningMessage, detail1, detail2, detail3);
    }
}
