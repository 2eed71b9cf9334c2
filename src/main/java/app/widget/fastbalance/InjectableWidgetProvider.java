/*
 * Widget provider base that injects itself through the broadcast-receiver component on the first
 * broadcast it receives. It then passes each broadcast on to AppWidgetProvider, which dispatches
 * the widget callbacks.
 */
package app.widget.fastbalance;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetProvider;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class InjectableWidgetProvider extends AppWidgetProvider {
    public volatile boolean injected;
    
    public final Object lock;
    
    public InjectableWidgetProvider() {

        injected = false;
        lock = new Object();
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {

        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ProviderInjector injector = (ProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectProvider((FastBalanceWidgetProvider) this);
                    // Set only after injection returns, so a thrown injection is retried on the
                    // next broadcast. The second check inside the lock keeps concurrent broadcasts
                    // from injecting twice.
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
