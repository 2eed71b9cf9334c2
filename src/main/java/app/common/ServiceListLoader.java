package app.common;

import java.util.List;

import settings.ServiceConfigRegistry;

public final class ServiceListLoader implements ListSupplier {
    public static final ServiceListLoader INSTANCE = new ServiceListLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        List allFlags = Constants.ALL_FLAGS;
        return ServiceConfigRegistry.INSTANCE.get().services();
    }
}
