// Stand-in for the Dynatrace agent's click instrumentation (com.dynatrace.android.callback.Callback).
package com.dynatrace.android.callback;

import android.view.View;

/** Marks the start and end of a click handler; the stand-in keeps how deep handlers are nested. */
public final class Callback {
    private static int depth;

    public static void onClick_enter(View view) {
        depth++;
    }

    public static void onClick_exit() {
        if (depth > 0) {
            depth--;
        }
    }
}
