package wellezo;

import app.main.ApiServiceProvider;
import app.wellezo.api.WelleZoServiceApi;
import dagger.internal.Preconditions;

public final class WelleZoApiModule {
    public static WelleZoServiceApi welleZoServiceApi(WelleZoModule module, ApiServiceProvider apiServiceProvider) {
        WelleZoServiceApi serviceApi = module.welleZoServiceApi(apiServiceProvider);
        Preconditions.checkNotNullFromProvides(serviceApi);
        return serviceApi;
    }
}
