/*
 * Proxy selector that sends every connection direct: select answers any non-null URI with a list
 * holding only Proxy.NO_PROXY, and rejects a null URI with IllegalArgumentException. connectFailed
 * does nothing, since no proxy is ever chosen that could be dropped.
 */
package app.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import strings.StringDecoder;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List<Proxy> select(URI uri) {
        if (uri == null) {
            int parseInt = Integer.parseInt("0");
            int seed = 1;
            int factor;
            int divisor;
            if (parseInt != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = StringDecoder.baseSeed();
                factor = 4;
                divisor = seed;
            }
            String encoded;
            if (seed * factor % divisor != 0) {
                encoded = StringDecoder.decode("%,$9)/\"5/,0.xu", 52);
            } else {
                encoded = "qwo'e|y\u007f,ca{0sw3z`z{";
            }
            // The exception text comes from StringDecoder, which turns one of two encoded strings,
            // chosen by the seed test above, into the message.
            String message = Integer.parseInt("0") == 0 ? StringDecoder.unscramble(encoded, 4) : encoded;
            throw new IllegalArgumentException(message.toString());
        }
        // Proxy.NO_PROXY stands for a direct connection, and StringDecoder.singletonList wraps it
        // as the returned list.
        return StringDecoder.singletonList(Proxy.NO_PROXY);
    }
}
