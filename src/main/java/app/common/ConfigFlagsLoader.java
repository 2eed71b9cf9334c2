/*
 * Supplies the list of configuration flags held by ConfigRegistry's current value through the
 * ListSupplier interface.
 */
package app.common;

import settings.ConfigRegistry;

public final class ConfigFlagsLoader implements ListSupplier {
    public static final ConfigFlagsLoader INSTANCE = new ConfigFlagsLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        return ConfigRegistry.INSTANCE.get().flags();
    }
}
