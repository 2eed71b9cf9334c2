/*
 * Builds dynamic proxies for service interfaces, giving every proxy of the same interface one
 * shared method cache that is handed to ServiceHandler through the configuration.
 */
package app.http;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceCreator {

    public final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <ServiceApi> ServiceApi createService(Class<ServiceApi> serviceType,
            ServiceHandler.ServiceConfig configuration) {
        Map<Object, Object> methodCache = null;

        // Locking cache makes the lookup and insert atomic, so concurrent callers for one
        // interface all receive the same per-interface map.
        synchronized (cache) {
            methodCache = (Map<Object, Object>) cache.get(serviceType);
            if (methodCache == null) {
                methodCache = new LinkedHashMap<Object, Object>();
                cache.put(serviceType, methodCache);
            }
        }

        // The passed configuration object is modified in place before the handler is built from
        // it.
        configuration.methodCache = methodCache;

        return (ServiceApi) Proxy.newProxyInstance(serviceType.getClassLoader(),
                new Class<?>[] { serviceType }, new ServiceHandler(configuration));
    }

}
