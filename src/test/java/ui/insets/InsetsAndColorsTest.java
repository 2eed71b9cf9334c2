package ui.insets;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.colors.StateColors;

@RunWith(RobolectricTestRunner.class)
public class InsetsAndColorsTest {
    private static WindowInsets insets(int top) {
        return new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(androidx.core.graphics.Insets.of(0, top, 0, 0)).build().toWindowInsets();
    }

    @Test
    public void drawerTakesTheTopInset() {
        DrawerLayout drawer = new DrawerLayout(RuntimeEnvironment.getApplication());
        DrawerInsetsListener listener = new DrawerInsetsListener();
        WindowInsets consumed = listener.onApplyWindowInsets(drawer, insets(24));
        assertEquals(0, consumed.getSystemWindowInsetTop());
        assertFalse(drawer.willNotDraw());
        listener.onApplyWindowInsets(drawer, insets(0));
        assertTrue(drawer.willNotDraw());
    }

    @Test
    public void stateColorsDoubleAlphaAndReadStates() {
        ColorStateList colors = new ColorStateList(new int[][] {StateColors.PRESSED_STATE, {}},
                new int[] {Color.argb(0x40, 1, 2, 3), Color.argb(0x90, 4, 5, 6)});
        assertEquals(Color.argb(0x80, 1, 2, 3), StateColors.getStateColorAlpha(colors, StateColors.PRESSED_STATE));
        assertEquals(Color.argb(0xff, 4, 5, 6), StateColors.getStateColorAlpha(colors, StateColors.SELECTED_STATE));
        assertEquals(0, StateColors.getStateColorAlpha(null, StateColors.PRESSED_STATE));
        assertTrue(StateColors.isEnabledAndInteractive(new int[] {android.R.attr.state_enabled, android.R.attr.state_hovered}));
        assertFalse(StateColors.isEnabledAndInteractive(new int[] {android.R.attr.state_enabled}));
        assertFalse(StateColors.isEnabledAndInteractive(new int[] {android.R.attr.state_pressed}));
    }
}
