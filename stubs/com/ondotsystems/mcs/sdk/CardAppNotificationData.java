// Stand-in for the Ondot card-controls SDK's notification payload (CardAppNotificationData).
package com.ondotsystems.mcs.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class CardAppNotificationData implements Serializable {
    public final HashMap<String, String> data;

    public CardAppNotificationData(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }
}
