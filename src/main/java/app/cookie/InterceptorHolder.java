package app.cookie;

import okhttp3.Interceptor;

/** The interceptor every call of the app's HTTP client goes through. */
public final class InterceptorHolder {
    public final Interceptor interceptor;

    public InterceptorHolder(Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
