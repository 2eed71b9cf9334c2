/*
 * Builds a single OkHttpClient with 60-second connect and read timeouts and the interceptor from
 * an InterceptorHolder. The result is exposed through the public client field. Configuration order
 * matters: the interceptor is added to the builder before build(), so the built client carries it.
 */
package app.main;

import checks.Checks;
import app.cookie.InterceptorHolder;
import strings.StringDecoder;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory {
    public OkHttpClient client;

    public HttpClientFactory(InterceptorHolder interceptorHolder) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 60000 ms is 60 seconds, shared by the connect and read timeouts. The write timeout keeps
        // the builder's default.
        long timeout = 60000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        Interceptor interceptor = interceptorHolder.interceptor;
        int one = StringDecoder.one();
        // A null interceptor fails this check before anything is added to the builder.
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(one * 2 % one == 0 ? "" : StringDecoder.decodeAlt("", 83), -101), interceptor);
        String str = "0";
        int parseInt = Integer.parseInt("0");
        String fallback = "0";
        Collection collection = null;
        int step;
        String text;
        OkHttpClient.Builder target;
        // Trace: parseInt is 0, so target = builder and step = 4. Step is nonzero, so it resets to
        // 0 and text becomes "0". Integer.parseInt(text) is 0, so step becomes 13. Step is
        // nonzero, so collection is the builder's interceptor list, and str stays "0", so the
        // interceptor is added.
        if (parseInt != 0) {
            step = 12;
            text = "";
            target = null;
        } else {
            step = 4;
            target = builder;
            text = "0";
        }
        if (step != 0) {
            step = 0;
            text = "0";
        } else {
            step += 9;
        }
        if (Integer.parseInt(text) != 0) {
            step += 8;
            target = null;
            fallback = text;
        } else {
            step += 13;
        }
        if (step != 0) {
            collection = target.interceptors();
        } else {
            str = fallback;
        }
        if (Integer.parseInt(str) == 0) {
            collection.add(interceptor);
        }
        // build() comes after the interceptor is added; adding it later would not affect this
        // client.
        this.client = builder.build();
    }
}
