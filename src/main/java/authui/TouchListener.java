/*
 * Consumes a finger lift on a view while the username is locked and opens the switch-user dialog
 * instead of letting the view react.
 */
package authui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    public final AuthenticationFragment fragment;

    public TouchListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AuthenticationFragment target = fragment;
        int action = event.getAction();
        boolean handled = true;
        if (action == MotionEvent.ACTION_UP && target.isUsernameLocked()) {
            target.showSwitchUserDialog();
        } else {
            // Any other event returns false, so the view handles it normally.
            handled = false;
        }
        return handled;
    }
}
