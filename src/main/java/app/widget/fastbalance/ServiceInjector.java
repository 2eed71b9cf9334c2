/*
 * Injection entry point for a FastBalanceWidgetService, called by InjectableWidgetService.
 */
package app.widget.fastbalance;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetService;

public interface ServiceInjector {

    void injectService(FastBalanceWidgetService service);
}
