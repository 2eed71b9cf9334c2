// Stand-in for the Ondot card-controls SDK's own screen, the target of its launch calls.
package com.ondotsystems.mcs.sdk;

import android.app.Activity;

public class CardAppActivity extends Activity {
}
