package settings;

import java.util.Collections;
import java.util.List;

/** The measurement config-flag supplier; no items or flags are registered in this app, so both lists are empty. */
public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    private ConfigRegistry() {
    }

    public ConfigRegistry get() {
        return this;
    }

    public List<Object> items() {
        return Collections.emptyList();
    }

    public List<Object> flags() {
        return Collections.emptyList();
    }
}
