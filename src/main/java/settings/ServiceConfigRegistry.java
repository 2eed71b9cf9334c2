package settings;

import java.util.Collections;
import java.util.List;

/** The measurement service-list flag supplier; no services are registered in this app, so the list is empty. */
public final class ServiceConfigRegistry {
    public static final ServiceConfigRegistry INSTANCE = new ServiceConfigRegistry();

    private ServiceConfigRegistry() {
    }

    public ServiceConfigRegistry get() {
        return this;
    }

    public List<Object> services() {
        return Collections.emptyList();
    }
}
