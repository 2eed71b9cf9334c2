/*
 * Runs one tracked HTTP request on a background thread and turns it into a Response built from the
 * service method's declared response class. doInBackground first checks the shared ResponseCache,
 * grouped by declaring service class and then URL. On a hit it serves the cached result behind a
 * synthetic 200 response; otherwise it sends the call through send. A successful body is either
 * kept raw or parsed by the method's converter and, when cacheable, written back to the cache,
 * while failures are recorded on the response. onPostExecute passes the result to the callback
 * only while the request's token is still active, then removes that token.
 */
package app.http;

import android.os.AsyncTask;

import com.dynatrace.android.callback.OkCallback;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import strings.StringDecoder;

public final class RequestTask extends AsyncTask<TrackedRequest, okhttp3.Response, Response> {
    public ResponseCallback callback;
    public OkHttpClient client;
    public TrackedRequest request;

    public RequestTask(ResponseCallback responseCallback, OkHttpClient okHttpClient) {
        this.callback = responseCallback;
        this.client = okHttpClient;
    }

    @Override
    public final Response doInBackground(TrackedRequest... params) {
        // Only the first request passed to execute is handled; any further arguments are ignored.
        this.request = params[0];
        ServiceMethod serviceMethod = this.request.serviceMethod;
        // The declaring class groups cache entries, so all methods of one service share a single
        // URL map.
        Class cls = serviceMethod.method.getDeclaringClass();
        okhttp3.Request request = this.request.request;
        // Messages are assembled but never used
        new StringBuilder().append(StringDecoder.decode("", 159)).append(request);
        new StringBuilder().append(StringDecoder.decode("", 186)).append(request.headers());
        // The shared cache is created on first use, with 3 passed to its constructor.
        if (ResponseCache.instance == null) {
            ResponseCache.instance = new ResponseCache(3);
        }
        ResponseCache instance = ResponseCache.instance;
        // Caching applies only when the request method equals the decoded name, ignoring case, and
        // the service method's cacheable flag is set.
        boolean useCache = request.method().equalsIgnoreCase(StringDecoder.decode("", 123)) && serviceMethod.cacheable;
        Object cached = null;
        if (useCache) {
            String url = request.url().toString();
            // Cached results are grouped by service class, then keyed by URL
            LinkedHashMap map = (LinkedHashMap) ((MapStore) instance.store).get(cls.getCanonicalName());
            // A missing group or URL leaves cached null, which forces a network call below.
            if (map != null && map.containsKey(url)) {
                cached = map.get(url);
            }
        }
        Response response = null;
        okhttp3.Response httpResponse = null;
        String errorBody = null;
        Exception error = null;
        try {
            // The response object is created by reflection before any network work, so its class
            // needs an accessible no-argument constructor; if that fails, the catch below runs
            // with response still null.
            response = this.request.serviceMethod.responseClass.newInstance();
            if (cached == null) {
                httpResponse = send(request);
                int code = httpResponse.code();
                // Any 2xx code counts as success; other codes skip conversion and keep the body
                // text as the error body.
                if (code >= 200 && code <= 299) {
                    Type entityType = this.request.serviceMethod.responseType;
                    // When the declared entity type is OkHttp's Response itself, the raw response
                    // becomes the result and its body is read fully into a string.
                    if (entityType.equals(okhttp3.Response.class)) {
                        response.setResult(httpResponse);
                        response.setRawResponseBody(httpResponse.body().string());
                    } else {
                        try {
                            Converter converter = this.request.serviceMethod.converterClass.newInstance();
                            // A new converter instance is made for each call; it reads the body
                            // stream and builds an object of the entity type.
                            response.setResult(converter.fromBody(httpResponse.body().source().inputStream(), entityType));
                            if (useCache) {
                                // Only converted results are cached, and the multipart flag is
                                // passed along to the cache.
                                instance.put(cls, request.url().toString(), response.getResult(), this.request.serviceMethod.multipart);
                            }
                        } catch (JsonIOException | JsonSyntaxException | ConversionException e) {
                            error = e;
                            response.setException(e);
                        }
                    }
                } else {
                    errorBody = httpResponse.body().string();
                }
            } else {
                StringDecoder.decode("", 40);
                cached.toString();
                response.setResult(cached);
                // Serve the cached result with a synthetic 200 response
                okhttp3.Response.Builder builder = new okhttp3.Response.Builder().message(StringDecoder.decode("", 4));
                builder.code(200);
                httpResponse = builder.request(request).protocol(Protocol.HTTP_1_1).build();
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
        // The URL is reported for any failure, whether in conversion or in transport.
        if (error != null) {
            StringDecoder.onRequestFailed(request.url().toString());
        }
        // Response is null only when creating it failed, and then the callback receives null.
        if (response != null) {
            response.setRawHttpResponse(httpResponse);
            response.setErrorResponseBody(errorBody);
        }
        return response;
    }

    public final okhttp3.Response send(okhttp3.Request httpRequest) throws IOException {
        System.nanoTime();
        // Runs the call synchronously on this worker thread through OkCallback.execute; an
        // IOException propagates to doInBackground.
        okhttp3.Response httpResponse = OkCallback.execute(this.client.newCall(httpRequest));
        new StringBuilder().append(StringDecoder.decode("", 56)).append(httpResponse.code());
        new StringBuilder().append(StringDecoder.decode("", 51)).append(httpResponse.message());
        return httpResponse;
    }

    @Override
    public final void onPostExecute(Response response) {
        // Holding the lock on activeTokens keeps the check, the callback and the removal together,
        // so a request whose token is gone gets no callback.
        synchronized (TrackedRequest.activeTokens) {
            // The request tag must be a UniqueToken; any other tag type throws ClassCastException
            // here.
            if (TrackedRequest.activeTokens.contains(((UniqueToken) this.request.request.tag()).token)) {
                this.callback.onComplete(response);
                TrackedRequest.activeTokens.remove(((UniqueToken) this.request.request.tag()).token);
            }
        }
    }

    @Override
    public final void onProgressUpdate(okhttp3.Response... values) {
        synchronized (TrackedRequest.activeTokens) {
            if (TrackedRequest.activeTokens.contains(((UniqueToken) this.request.request.tag()).token)) {
                // Progress is delivered as a DefaultResponse carrying only the raw HTTP response,
                // and the token stays active so the final result can still be delivered.
                Response response = new DefaultResponse();
                response.setRawHttpResponse(values[0]);
                this.callback.onComplete(response);
            }
        }
    }
}
