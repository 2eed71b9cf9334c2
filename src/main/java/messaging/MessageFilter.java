package messaging;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;

/**
 * Reads the card SDK's notification payload from an intent that opened the app, and tells
 * data-only pushes, which the app routes, from pushes that come with a notification to show.
 */
public final class MessageFilter {
    public Object readPayload(Intent intent) {
        return intent.getSerializableExtra(CardAppNotificationData.class.getName());
    }

    public boolean accepts(RemoteMessage message) {
        return message.getNotification() == null;
    }
}
