package modules;

import android.content.Context;

import com.squareup.otto.Bus;

import java.io.IOException;

import app.config.ResourceTextLoader;
import app.cookie.InterceptorHolder;
import app.deviceinfo.DeviceInfoStore;
import app.di.App;
import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import interceptors.PinningConfig;
import app.main.ApiServiceProvider;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.HttpClientFactory;
import app.main.SessionSetup;
import app.sydavik.CardAppModule;
import app.sydavik.CardSettings;
import auth.timeout.TimeoutScheduler;
import authui.NavigationMenuLoader;
import csrf.CsrfTokenStore;
import dialogs.DialogFactory;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import plugin.PluginContract;
import prefs.PrefsConfig;
import app.config.AppEventBus;
import state.ActivityState;

/** The app's provider methods, as the component calls them. */
public final class AppModule {
    public static final String CSRF_HEADER = "X-CSRF-Token";

    public static CardSettings provideCardAppConfig() {
        return new CardSettings();
    }

    public static PluginContract providePluginContract(CardSettings settings, CardAppModule cardAppModule) {
        return cardAppModule;
    }

    public static ResourceTextLoader provideResourceTextLoader(Context context, PromptSubstitutor substitutor) {
        return new ResourceTextLoader(context, substitutor);
    }

    public static SessionSetup provideSessionSetup(Context context, DeviceInfoStore deviceInfoStore) {
        return new SessionSetup(context, deviceInfoStore);
    }

    public static DeviceInfoStore provideDeviceInfoStore(Context context, PrefsConfig config) {
        return new DeviceInfoStore(context, config);
    }

    public static TimeoutScheduler provideTimeoutScheduler(Context context, AlertDialogManager dialogManager, ApiServiceProvider provider, ActivityState state, AppEventBus bus) {
        return new TimeoutScheduler(context, dialogManager, provider, state, bus);
    }

    public static PinningConfig providePinningConfig(Context context) {
        return new PinningConfig(context);
    }

    public static InterceptorHolder provideInterceptorHolder(Interceptor interceptor) {
        return new InterceptorHolder(interceptor);
    }

    /** Sends the session's CSRF token with each request and keeps the one the server returns. */
    public static Interceptor provideCsrfInterceptor(ActivityState state, CsrfTokenStore csrfTokenStore) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = csrfTokenStore.getCsrfToken();
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header(CSRF_HEADER, token).build();
                }
                Response response = chain.proceed(request);
                String returned = response.header(CSRF_HEADER);
                if (returned != null) {
                    csrfTokenStore.setCsrfToken(returned);
                }
                return response;
            }
        };
    }

    public static HttpClientFactory provideClientFactory(InterceptorHolder holder) {
        return new HttpClientFactory(holder);
    }

    public static NumberFormatter provideNumberFormatter(DateFormatter dateFormatter) {
        return new NumberFormatter(dateFormatter);
    }

    public static DialogFactory provideDialogFactory(AlertDialogManager alertDialogManager, App application) {
        return new DialogFactory(alertDialogManager, application);
    }

    public static PermissionHelper providePermissionHelper(AlertDialogManager alertDialogManager) {
        return new PermissionHelper(alertDialogManager);
    }

    public static NavigationMenuLoader provideNavigationMenuLoader(Bus bus, ApiServiceProvider apiServiceProvider) {
        return new NavigationMenuLoader(bus, apiServiceProvider);
    }
}
