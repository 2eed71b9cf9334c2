/*
 * Injects an InjectableActivity once its context is available. The owner's generated component is
 * cast to ConfigurationInjector and given the owner, which must be a
 * FastBalanceWidgetConfiguration.
 */
package app.widget.fastbalance;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;

public final class ConfigurationInjectionCallback implements OnContextAvailableListener {

    public final InjectableActivity owner;

    public ConfigurationInjectionCallback(InjectableActivity owner) {

        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {

        InjectableActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before injecting, so a failed injection is not tried again on a
            // later callback.
            owner.injected = true;
            ((ConfigurationInjector) owner.generatedComponent()).injectConfiguration(
                    (FastBalanceWidgetConfiguration) owner
            );
        }
    }
}
