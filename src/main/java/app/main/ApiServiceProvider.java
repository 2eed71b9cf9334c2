/*
 * Builds typed API service objects for four remote interfaces from one shared set of HTTP
 * settings. The constructor stores the service creator, base URL, header writer, response
 * callback, TLS settings and client factory. Each create method first builds a fresh
 * SettingsBuilder from these fields. It then passes the interface class and the built service
 * config to the ServiceCreator. Nothing here changes the fields after construction, so the create
 * methods can be called in any order.
 */
package app.main;

import app.config.SettingsBuilder;
import app.http.HeaderWriter;
import app.http.BaseUrl;
import app.http.ResponseCallback;
import app.http.ServiceCreator;
import app.http.TlsConfig;
import app.wellezo.api.WelleZoServiceApi;
import authentication.AuthenticationServiceApi;
import login.LoginService;
import payment.PaymentServiceApi;

public final class ApiServiceProvider {
    public ServiceCreator apiClient;
    public BaseUrl baseUrl;
    public HeaderWriter headerWriter;
    public ResponseCallback responseCallback;
    public TlsConfig tlsConfig;
    public HttpClientFactory clientFactory;

    public ApiServiceProvider(ServiceCreator apiClient, BaseUrl baseUrl, HeaderWriter headerWriter, ResponseCallback responseCallback, TlsConfig tlsConfig, HttpClientFactory clientFactory) {
        super();
        this.apiClient = apiClient;
        this.baseUrl = baseUrl;
        this.headerWriter = headerWriter;
        this.responseCallback = responseCallback;
        this.tlsConfig = tlsConfig;
        this.clientFactory = clientFactory;
    }

    /**
     * Reads clientFactory.client at call time, so if that field is replaced, services created
     * afterwards use the new client.
     */
    public final SettingsBuilder createSettingsBuilder() {
        return new SettingsBuilder(this.baseUrl, this.headerWriter, this.responseCallback, this.tlsConfig, this.clientFactory.client);
    }

    public final AuthenticationServiceApi createAuthService() {
        SettingsBuilder settings = this.createSettingsBuilder();
        // Integer.parseInt("0") is 0, so the else branch runs and client becomes apiClient;
        // settings is never set to null, and the call below proceeds.
        ServiceCreator client = null;
        if (Integer.parseInt("0") != 0) {
            settings = null;
        } else {
            client = this.apiClient;
        }
        // buildServiceConfig runs on a SettingsBuilder made for this call alone, then the creator
        // builds the service for the given interface class.
        return client.createService(AuthenticationServiceApi.class, settings.buildServiceConfig());
    }

    /**
     * Same steps as createAuthService, with WelleZoServiceApi as the interface handed to the
     * creator.
     */
    public final WelleZoServiceApi createWelleZoService() {
        SettingsBuilder settings = this.createSettingsBuilder();
        ServiceCreator client = null;
        if (Integer.parseInt("0") != 0) {
            settings = null;
        } else {
            client = this.apiClient;
        }
        return client.createService(WelleZoServiceApi.class, settings.buildServiceConfig());
    }

    /**
     * Same steps as createAuthService, with PaymentServiceApi as the interface handed to the
     * creator.
     */
    public final PaymentServiceApi createPaymentService() {
        SettingsBuilder settings = this.createSettingsBuilder();
        ServiceCreator client = null;
        if (Integer.parseInt("0") != 0) {
            settings = null;
        } else {
            client = this.apiClient;
        }
        return client.createService(PaymentServiceApi.class, settings.buildServiceConfig());
    }

    /**
     * Same steps as createAuthService, with LoginService as the interface handed to the creator.
     */
    public final LoginService createLoginService() {
        SettingsBuilder settings = this.createSettingsBuilder();
        ServiceCreator client = null;
        if (Integer.parseInt("0") != 0) {
            settings = null;
        } else {
            client = this.apiClient;
        }
        return client.createService(LoginService.class, settings.buildServiceConfig());
    }
}
