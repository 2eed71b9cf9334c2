/*
 * Passes window insets to the DrawerLayout this listener is set on. It asks the layout to draw the
 * status-bar area only when a top inset exists, then consumes the system insets.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener
{
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DrawerLayout layout = (DrawerLayout) view;
        boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
        layout.setChildInsets(insets, hasTopInset);
        // Drawing is skipped only when there is neither a top inset to paint nor a background.
        layout.setWillNotDraw((!hasTopInset) && (layout.getBackground() == null));
        layout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
