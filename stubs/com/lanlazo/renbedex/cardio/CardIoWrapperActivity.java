// Stand-in for the capture SDK's card.io card-scanner screen (the card.io scanning library is not served).
package com.lanlazo.renbedex.cardio;

import android.app.Activity;
import android.os.Bundle;

/** Without a card scanner there is no card to read: the screen ends at once as cancelled. */
public class CardIoWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
