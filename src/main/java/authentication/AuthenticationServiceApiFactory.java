/*
 * Supplies AuthenticationServiceApi instances to javax.inject consumers. Each get() fetches an
 * ApiServiceProvider from the wrapped provider and hands it to the module's
 * authenticationServiceApi method. The static authenticationServiceApi helper does that build step
 * and passes the result to Dagger's Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException on null, so a null service is never returned.
 */
package authentication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.main.ApiServiceProvider;

public final class AuthenticationServiceApiFactory implements Provider<AuthenticationServiceApi> {
  private final AuthenticationServiceApiModule module;

  private final Provider<ApiServiceProvider> apiServiceProviderProvider;

  public AuthenticationServiceApiFactory(AuthenticationServiceApiModule module,
      Provider<ApiServiceProvider> apiServiceProviderProvider) {
    this.module = module;
    this.apiServiceProviderProvider = apiServiceProviderProvider;
  }

  @Override
  public AuthenticationServiceApi get() {
    // Nothing is cached here, so each call goes through the module again.
    return authenticationServiceApi(module, apiServiceProviderProvider.get());
  }

  public static AuthenticationServiceApiFactory create(AuthenticationServiceApiModule module,
      Provider<ApiServiceProvider> apiServiceProviderProvider) {
    return new AuthenticationServiceApiFactory(module, apiServiceProviderProvider);
  }

  public static AuthenticationServiceApi authenticationServiceApi(AuthenticationServiceApiModule instance,
      ApiServiceProvider apiServiceProvider) {
    AuthenticationServiceApi serviceApi = instance.authenticationServiceApi(apiServiceProvider);
    Preconditions.checkNotNullFromProvides(serviceApi);
    return serviceApi;
  }
}
