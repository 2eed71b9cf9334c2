package accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Speaks capture guidance through the accessibility service that is on. */
public final class AccessibilityHelper {
    public final AccessibilityManager manager;

    public AccessibilityHelper(Context context) {
        this.manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
