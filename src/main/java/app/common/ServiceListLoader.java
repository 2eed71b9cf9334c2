/*
 * Supplies the service list held by ServiceConfigRegistry's current value through the ListSupplier
 * interface.
 */
package app.common;

import settings.ServiceConfigRegistry;

public final class ServiceListLoader implements ListSupplier {
    public static final ServiceListLoader INSTANCE = new ServiceListLoader();

    @Override // app.common.ListSupplier
    public final Object load() {
        return ServiceConfigRegistry.INSTANCE.get().services();
    }
}
