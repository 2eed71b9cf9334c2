package wellezo;

import app.main.ApiServiceProvider;
import app.wellezo.api.WelleZoServiceApi;

/** Provides the account service API. */
public final class WelleZoModule {
    public final WelleZoServiceApi welleZoServiceApi(ApiServiceProvider apiServiceProvider) {
        return apiServiceProvider.createWelleZoService();
    }
}
