package authui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    public final LoginFragment fragment;

    public TouchListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        LoginFragment target = fragment;
        int action = event.getAction();
        boolean handled = true;
        // 1 is ACTION_UP
        if (action == 1 && target.isFormValid()) {
            target.showSwitchUserDialog();
        } else {
            handled = false;
        }
        return handled;
    }
}
