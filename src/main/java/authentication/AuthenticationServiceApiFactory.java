package authentication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.main.ApiServiceProvider;

public final class AuthenticationServiceApiFactory implements Provider<AuthenticationServiceApi> {
  private final AuthenticationServiceApiModule module;

  private final Provider<ApiServiceProvider> serviceApiManagerUtilsProvider;

  public AuthenticationServiceApiFactory(AuthenticationServiceApiModule module,
      Provider<ApiServiceProvider> serviceApiManagerUtilsProvider) {
    this.module = module;
    this.serviceApiManagerUtilsProvider = serviceApiManagerUtilsProvider;
  }

  @Override
  public AuthenticationServiceApi get() {
    return authenticationServiceApi(module, serviceApiManagerUtilsProvider.get());
  }

  public static AuthenticationServiceApiFactory create(AuthenticationServiceApiModule module,
      Provider<ApiServiceProvider> serviceApiManagerUtilsProvider) {
    return new AuthenticationServiceApiFactory(module, serviceApiManagerUtilsProvider);
  }

  public static AuthenticationServiceApi authenticationServiceApi(AuthenticationServiceApiModule instance,
      ApiServiceProvider serviceApiManagerUtils) {
    AuthenticationServiceApi serviceApi = instance.authenticationServiceApi(serviceApiManagerUtils);
    Preconditions.checkNotNullFromProvides(serviceApi);
    return serviceApi;
  }
}
