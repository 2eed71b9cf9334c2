/*
 * Injection entry point for a FastBalanceWidgetProvider, called by InjectableWidgetProvider.
 */
package app.widget.fastbalance;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetProvider;

public interface ProviderInjector {

    void injectProvider(FastBalanceWidgetProvider provider);
}
