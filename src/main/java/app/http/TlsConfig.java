package app.http;

import java.util.List;

/** Key pinning settings for {@link TlsSocketFactory} and {@link PinningTrustManager}. */
public interface TlsConfig {
    enum Mode { ROOT, LEAF }

    boolean isEmpty();

    void prepare();

    List<String> getPins();

    Mode getMode();
}
