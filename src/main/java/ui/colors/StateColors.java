package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class StateColors {

    public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    public static final int[] PRESSED_SELECTED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};


    public static int getStateColorAlpha(ColorStateList colorStateList, int[] states) {
        // Extract base color for the specified state and adjust alpha
        int baseColor = colorStateList != null ? colorStateList.getColorForState(states, colorStateList.getDefaultColor()) : 0;

        // Double the alpha, capped at fully opaque
        return ColorUtils.setAlphaComponent(baseColor, Math.min(Color.alpha(baseColor) * 2, 255));
    }

    // returns true if StateSet is both enabled and focused or pressed or hovered
    public static boolean isEnabledAndInteractive(final int[] stateSet) {
        boolean isEnabled = false;
        boolean isFocusedOrPressedOrHovered = false;

        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (state == android.R.attr.state_focused ||
                    state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered) {
                isFocusedOrPressedOrHovered = true;
            }
        }

        return isEnabled && isFocusedOrPressedOrHovered;
    }
}
