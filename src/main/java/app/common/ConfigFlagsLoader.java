package app.common;

import java.util.List;

import settings.ConfigRegistry;

public final class ConfigFlagsLoader implements ListSupplier {
    public static final ConfigFlagsLoader INSTANCE = new ConfigFlagsLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        List allFlags = Constants.ALL_FLAGS;
        return ConfigRegistry.INSTANCE.get().flags();
    }
}
