/*
 * Injection entry point for a FastBalanceWidgetConfiguration.
 */
package app.widget.fastbalance;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;

public interface ConfigurationInjector {

    void injectConfiguration(FastBalanceWidgetConfiguration configuration);
}
