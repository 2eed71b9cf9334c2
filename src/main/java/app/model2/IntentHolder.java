package app.model2;

import android.content.Intent;

/**
 * Wrapper for Android Intent objects.
 */
public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
