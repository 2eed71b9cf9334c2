package app.config;

import app.http.HeaderWriter;
import app.http.BaseUrl;
import app.http.ResponseCallback;
import app.http.ServiceHandler;
import app.http.TlsConfig;
import app.http.TlsSocketFactory;
import okhttp3.OkHttpClient;

/** Puts a service proxy's settings together; with pins configured the client checks them. */
public final class SettingsBuilder {
    public final BaseUrl baseUrl;
    public final HeaderWriter headerWriter;
    public final ResponseCallback callback;
    public final TlsConfig tlsConfig;
    public final OkHttpClient client;

    public SettingsBuilder(BaseUrl baseUrl, HeaderWriter headerWriter, ResponseCallback callback, TlsConfig tlsConfig, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.headerWriter = headerWriter;
        this.callback = callback;
        this.tlsConfig = tlsConfig;
        this.client = client;
    }

    public final ServiceHandler.ServiceConfig buildServiceConfig() {
        OkHttpClient httpClient = client;
        if (!tlsConfig.isEmpty()) {
            TlsSocketFactory socketFactory = new TlsSocketFactory(tlsConfig);
            httpClient = client.newBuilder().sslSocketFactory(socketFactory, socketFactory.trustManager).build();
        }
        return new ServiceHandler.ServiceConfig(baseUrl, headerWriter, callback, httpClient);
    }
}
