package app.widget.fastbalance;

import activity.ContextAvailableListener;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;

public final class ConfigurationInjectionCallback implements ContextAvailableListener {

    public final InjectableActivity owner;

    public ConfigurationInjectionCallback(InjectableActivity owner) {

        this.owner = owner;
    }

    @Override
    public final void onContextAvailable() {

        InjectableActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((ConfigurationInjector) owner.generatedComponent()).injectConfiguration(
                    (FastBalanceWidgetConfiguration) owner
            );
        }
    }
}
