/*
 * Routes deep-link intents to IntentPresenter depending on whether the activity is ready. Intents
 * with no payload, as read by MessageFilter, are dropped. When ActivityState.ready is false, the
 * intent is kept in pendingIntent instead of being handled.
 */
package app.intent;

import checks.Checks;
import android.content.Intent;
import android.os.Parcelable;

import state.ActivityState;

import messaging.MessageFilter;

import app.solver.LinearSystem;

import strings.StringDecoder;


/**
 * Sends deep-link intents to the presenter, or keeps the latest one while not ready.
 */
public final class MessageQueue {

    /**
     * Holds only the most recent intent routed while not ready; each later one overwrites it.
     */
    public Parcelable pendingIntent;
    public final IntentPresenter presenter;
    public final LinearSystem cardAppPush;
    public final MessageFilter messageFilter;

    public MessageQueue(
            IntentPresenter presenter,
            LinearSystem cardAppPush,
            MessageFilter messageFilter
    ) {
        int seed = StringDecoder.secondaryKey();
        // Throws at construction when presenter is null.
        Checks.checkNotNullParameter(StringDecoder.decodeSecondary(seed * 2 % seed != 0 ? StringDecoder.decodeSecondary("", 117) : "", 1887), presenter);
        int seed2 = StringDecoder.secondaryKey();
        StringDecoder.decodeSecondary(seed2 * 5 % seed2 != 0 ? StringDecoder.decodeSecondary("", 38) : "", 101);
        int seed3 = StringDecoder.secondaryKey();
        StringDecoder.decodeSecondary(seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decodeSecondary("", 12), 1749);
        this.presenter = presenter;
        this.cardAppPush = cardAppPush;
        this.messageFilter = messageFilter;
    }

    public final void routeIntent(Intent intent) {
        int seed = StringDecoder.primaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed * 5 % seed != 0 ? StringDecoder.decodePrimary("", 13) : "", 74), intent);
        int seed2 = StringDecoder.primaryKey();
        StringDecoder.decodePrimary(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decodeSecondary("", 121), 5);

        // Intents without a readable payload return here without being handled or stored.
        if (messageFilter.readPayload(intent) == null) return;

        if (ActivityState.ready) {
            presenter.handleIntent(intent);
        } else {
            pendingIntent = intent;
        }
    }
}
