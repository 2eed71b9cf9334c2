package app.http;

import android.os.AsyncTask;

import com.dynatrace.android.callback.OkCallback;

import ga.s_2;
import ga.u_2;
import ga.x_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import e.ResponseCache;
import q.MapStore;
import strings.StringDecoder;

public final class RequestTask extends AsyncTask<TrackedRequest, x_2, Response> {
    public ResponseCallback callback;
    public s_2 client;
    public TrackedRequest request;

    public RequestTask(ResponseCallback responseCallback, s_2 okHttpClient) {
        this.callback = responseCallback;
        this.client = okHttpClient;
    }

    @Override
    public final Response doInBackground(TrackedRequest... params) {
        this.request = params[0];
        ServiceMethod listener = this.request.listener;
        Class cls = listener.method.getDeclaringClass();
        u_2 request = this.request.request;
        // Messages are assembled but never used
        new StringBuilder().append(StringDecoder.decode("", 159)).append(request);
        new StringBuilder().append(StringDecoder.decode("", 186)).append(request.d);
        if (ResponseCache.instance == null) {
            ResponseCache.instance = new ResponseCache(3);
        }
        ResponseCache instance = ResponseCache.instance;
        boolean useCache = request.c.equalsIgnoreCase(StringDecoder.decode("", 123)) && listener.encoded;
        Object cached = null;
        if (useCache) {
            String url = request.b.j;
            // Cached results are grouped by service class, then keyed by URL
            LinkedHashMap map = (LinkedHashMap) ((MapStore) instance.store).get(cls.getCanonicalName());
            if (map != null && map.containsKey(url)) {
                cached = map.get(url);
            }
        }
        Response response = null;
        x_2 httpResponse = null;
        String errorBody = null;
        Exception error = null;
        try {
            response = this.request.listener.responseClass.newInstance();
            if (cached == null) {
                httpResponse = send(request);
                int code = httpResponse.t;
                if (code >= 200 && code <= 299) {
                    Type entityType = this.request.listener.responseType;
                    if (entityType.equals(x_2.class)) {
                        response.setResult(httpResponse);
                        response.setRawResponseBody(httpResponse.w.z());
                    } else {
                        try {
                            Converter converter = this.request.listener.converterClass.newInstance();
                            response.setResult(converter.fromBody(httpResponse.w.u().C(), entityType));
                            if (useCache) {
                                instance.put(cls, httpResponse.q.b.j, response.getResult(), this.request.listener.multipart);
                            }
                        } catch (c6.o | c6.t_2 | ConversionException e) {
                            error = e;
                            response.setException(e);
                        }
                    }
                } else {
                    errorBody = httpResponse.w.z();
                }
            } else {
                StringDecoder.decode("", 40);
                cached.toString();
                response.setResult(cached);
                // Serve the cached result with a synthetic 200 response
                x_2.a_2 builder = new x_2.a_2().i(StringDecoder.decode("", 4));
                builder.f(200);
                httpResponse = builder.n(request).l(ga.t_2.r).c();
            }
        } catch (InstantiationException | IllegalAccessException | IOException e) {
            StringDecoder.decode("", 167);
            if (response != null) {
                response.setException(e);
            }
            error = e;
            errorBody = null;
            httpResponse = null;
        }
        if (error != null) {
            StringDecoder.onRequestFailed(request.b.j);
        }
        if (response != null) {
            response.setRawHttpResponse(httpResponse);
            response.setErrorResponseBody(errorBody);
        }
        return response;
    }

    public final x_2 send(u_2 httpRequest) throws IOException {
        System.nanoTime();
        x_2 execute = OkCallback.execute(this.client.a(httpRequest));
        new StringBuilder().append(StringDecoder.decode("", 56)).append(execute.t);
        new StringBuilder().append(StringDecoder.decode("", 51)).append(execute.v);
        return execute;
    }

    @Override
    public final void onPostExecute(Response response) {
        if (TrackedRequest.activeTokens.contains(((UniqueToken) this.request.request.b()).token)) {
            this.callback.onComplete(response);
            TrackedRequest.activeTokens.remove(((UniqueToken) this.request.request.b()).token);
        }
    }

    @Override
    public final void onProgressUpdate(x_2... values) {
        if (TrackedRequest.activeTokens.contains(((UniqueToken) this.request.request.b()).token)) {
            Response response = new DefaultResponse();
            response.setRawHttpResponse(values[0]);
            this.callback.onComplete(response);
        }
    }
}
