/*
 * Connects incoming intents to the plugin contract and reports outcomes through an Otto Bus. The
 * constructor puts the contract into its initial state and registers a listener. handleIntent then
 * either dispatches an intent at once or, while the SDK is unavailable, parks it in a
 * DeferredAction that the contract calls back later. reportError turns a contract into a formatted
 * message and posts it as a TextValue on the same bus.
 */
package app.intent;

import checks.Checks;
import android.content.Intent;

import com.squareup.otto.Bus;

import java.util.Arrays;

import plugin.PluginContract;

import strings.StringDecoder;

import zalvinia.TextValue;


/**
 * Hands intents to the plugin contract and publishes the results.
 */
public final class IntentPresenter {

    public final PluginContract pluginContract;
    public final Bus eventBus;

    public IntentPresenter(
            PluginContract pluginContract,
            Bus eventBus
    ) {
        int seed = StringDecoder.primaryKey();
        StringDecoder.decodePrimary(seed * 2 % seed != 0 ? StringDecoder.decodeSecondary("", 108) : "", 10);
        int seed2 = StringDecoder.primaryKey();
        // Fails fast with an exception when eventBus is null.
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeSecondary("", 114), 6), eventBus);
        this.pluginContract = pluginContract;
        this.eventBus = eventBus;

        // The contract starts in the shared Status state; handleIntent later passes a
        // DeferredAction to the same setState.
        pluginContract.setState(PluginContract.Status.instance);
        pluginContract.registerListeners(new CardAppCallbacks());
    }

    public final void reportError(PluginContract contract) {
        int key;
        int seed;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            seed = 1;
        } else {
            key = 5;
            seed = StringDecoder.primaryKey();
        }
        String format = StringDecoder.decodePrimary(seed * 3 % seed == 0 ? "" : StringDecoder.decodePrimary("", 32), key);
        int flag = Integer.parseInt("0");
        Bus dispatcher = null;
        int step;
        Object[] args;
        if (flag != 0) {
            step = 14;
            args = null;
        } else {
            args = new Object[1];
            step = 8;
        }
        if (step != 0) {
            // The single format argument is the contract's simple class name, so the message names
            // the contract's concrete type.
            args[0] = contract.getClass().getSimpleName();
        }
        String message = String.format(format, Arrays.copyOf(args, args.length));
        int seed2 = StringDecoder.primaryKey();
        Checks.checkNotNull(StringDecoder.decodePrimary(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeSecondary("", 15), 4), message);
        int step2;
        TextValue value;
        if (Integer.parseInt("0") != 0) {
            step2 = 7;
            value = null;
        } else {
            // Wrapping the message in TextValue makes the bus deliver it to subscribers of that
            // type rather than of String.
            value = new TextValue(message);
            step2 = 6;
        }
        if (step2 != 0) {
            dispatcher = eventBus;
        } else {
            value = null;
        }
        dispatcher.post(value);
    }

    public final void handleIntent(Intent intent) {
        int seed = StringDecoder.secondaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodeSecondary(seed * 4 % seed != 0 ? StringDecoder.decodePrimary("", 70) : "", 3), intent);
        int flag = Integer.parseInt("0");
        IntentPresenter presenter = null;
        PluginContract contract;
        if (flag != 0) {
            contract = null;
        } else {
            contract = pluginContract;
            presenter = this;
        }
        // The action holds the intent until it is invoked with a contract, so it can run now or
        // after the SDK becomes available.
        PendingIntentAction action = new PendingIntentAction(intent);
        presenter.getClass();
        // Dispatch right away when the contract is ready, otherwise wait for its callback
        if (!contract.isSdkAvailable()) {
            // DeferredAction will invoke the same action later and then post Outcome.Success; the
            // immediate branch below posts nothing.
            contract.setState(new DeferredAction(action, contract, presenter));
        } else {
            action.invoke(contract);
        }
    }

}
