/*
 * A view delegate that makes accessibility services treat any view it is attached to as a button.
 * It fills in the normal node info and then replaces the class name that is reported.
 */
package app.main;

import checks.Checks;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import strings.StringDecoder;

/**
 * Reports the view to accessibility services as a button.
 */
public final class AccessibilityButtonDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        int viewNonce = StringDecoder.nonce();
        Checks.checkParameterNotNull(StringDecoder.unscramble(viewNonce * 2 % viewNonce == 0 ? "" : StringDecoder.decode("", 80), 5), view);
        int infoNonce = StringDecoder.nonce();
        Checks.checkParameterNotNull(StringDecoder.unscramble(infoNonce * 3 % infoNonce != 0 ? StringDecoder.decode("", 40) : "", -49),
                info);
        if (Integer.parseInt("0") == 0) {
            // The base method runs first so that the default class name it sets is overwritten
            // below rather than the other way round.
            super.onInitializeAccessibilityNodeInfo(view, info);
        }
        // Services read this class name to describe the node, so the view is announced as a
        // button.
        info.setClassName(Button.class.getName());
    }
}
