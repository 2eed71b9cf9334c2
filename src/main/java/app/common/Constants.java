package app.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The measurement flags (keys into AppContainer.Config) and the list of all of them. */
public final class Constants {
    public static final Object REFERRER_EXPIRY = new Object();
    public static final Object SEND_FALLBACK_EVENT = new Object();
    public static final List<Object> ALL_FLAGS = Collections.unmodifiableList(Arrays.asList(REFERRER_EXPIRY, SEND_FALLBACK_EVENT));

    private Constants() {
    }
}
