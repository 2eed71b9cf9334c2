package menu;

import android.view.View;
import android.view.ViewGroup;

/** The navigation menu's layout state the insets listener adjusts. */
public final class MenuLayoutState {
    public boolean behindStatusBar;
    public ViewGroup headerLayout;
    public int defaultTopPadding;
    public View menuView;
}
