package app.common;

import java.util.List;

import settings.ConfigRegistry;

public final class ConfigItemsLoader implements ListSupplier {
    public static final ConfigItemsLoader INSTANCE = new ConfigItemsLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        List allFlags = Constants.ALL_FLAGS;
        return ConfigRegistry.INSTANCE.get().items();
    }
}
