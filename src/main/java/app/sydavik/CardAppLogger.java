/*
 * Implements the card SDK Logger interface with only an empty constructor.
 */
package app.sydavik;

import com.ondotsystems.mcs.sdk.logger.Logger;

public final class CardAppLogger implements Logger {
    public CardAppLogger() {
    }
}
