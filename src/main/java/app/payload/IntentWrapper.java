/*
 * Holds one Android Intent in a final field for passing along.
 */
package app.payload;

import android.content.Intent;

public final class IntentWrapper {
    public final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }
}
