package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rest.Body;
import rest.Header;
import rest.Query;
import rest.Url;

/** Turns a call on a service interface into a request run by a {@link RequestTask}. */
public final class ServiceHandler implements InvocationHandler {

    /** What a service proxy needs: base URL, headers, result callback and client. */
    public static final class ServiceConfig {
        public final BaseUrl baseUrl;
        public final HeaderWriter headerWriter;
        public final ResponseCallback callback;
        public final OkHttpClient client;
        public Map<Object, Object> methodCache;

        public ServiceConfig(BaseUrl baseUrl, HeaderWriter headerWriter, ResponseCallback callback, OkHttpClient client) {
            this.baseUrl = baseUrl;
            this.headerWriter = headerWriter;
            this.callback = callback;
            this.client = client;
        }
    }

    public final ServiceConfig config;

    public ServiceHandler(ServiceConfig config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        ServiceMethod serviceMethod;
        synchronized (config.methodCache) {
            serviceMethod = (ServiceMethod) config.methodCache.get(method);
            if (serviceMethod == null) {
                serviceMethod = new ServiceMethod(method, config.baseUrl);
                config.methodCache.put(method, serviceMethod);
            }
        }
        String path = serviceMethod.path;
        Request.Builder builder = new Request.Builder().tag(new UniqueToken());
        RequestBody body = null;
        Map<String, String> query = new LinkedHashMap<>();
        for (int i = 0; i < serviceMethod.parameterAnnotations.length; i++) {
            Annotation annotation = serviceMethod.parameterAnnotations[i];
            if (annotation instanceof Url) {
                path = String.valueOf(args[i]);
            } else if (annotation instanceof Header) {
                builder.addHeader(((Header) annotation).value(), String.valueOf(args[i]));
            } else if (annotation instanceof Query && args[i] != null) {
                query.put(((Query) annotation).value(), String.valueOf(args[i]));
            } else if (annotation instanceof Body) {
                body = serviceMethod.converterClass.newInstance().toBody(args[i], serviceMethod.bodyType);
            }
        }
        HttpUrl.Builder url = HttpUrl.get(serviceMethod.baseUrl.url()).resolve(path).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        builder.url(url.build());
        if (serviceMethod.headers != null) {
            for (Object name : serviceMethod.headers.keySet()) {
                builder.addHeader((String) name, (String) serviceMethod.headers.get(name));
            }
        }
        config.headerWriter.writeHeaders(builder);
        if (body == null && !"GET".equals(serviceMethod.httpMethod) && !"DELETE".equals(serviceMethod.httpMethod)) {
            body = RequestBody.create(new byte[0], null);
        }
        builder.method(serviceMethod.httpMethod, body);
        new RequestTask(config.callback, config.client).execute(new TrackedRequest(builder.build(), serviceMethod));
        return null;
    }
}
