/*
 * Supplies the configuration items held by ConfigRegistry's current value through the ListSupplier
 * interface.
 */
package app.common;

import settings.ConfigRegistry;

public final class ConfigItemsLoader implements ListSupplier {
    public static final ConfigItemsLoader INSTANCE = new ConfigItemsLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        return ConfigRegistry.INSTANCE.get().items();
    }
}
