package messaging;

import android.content.Intent;

import com.ondotsystems.mcs.sdk.CardAppNotificationData;

/**
 * Reads the card SDK's notification payload from an intent that opened the app.
 */
public final class MessageFilter {
    public Object readPayload(Intent intent) {
        return intent.getSerializableExtra(CardAppNotificationData.class.getName());
    }
}
