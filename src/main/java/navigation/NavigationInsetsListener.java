/*
 * Updates a navigation drawer's inset drawing on every global layout pass. The view's screen
 * position tells whether it sits behind the status bar; when that changes, menu padding is
 * recomputed from the shared MenuLayoutState. The bottom inset is drawn only when the drawer is as
 * tall as the activity's content area and the navigation bar color is not fully transparent.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import menu.MenuLayoutState;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;
    /**
     * Reused on every layout pass, so no new array is allocated each time.
     */
    public final int[] location = new int[2];
    /**
     * Must be assigned before the first layout callback, because onGlobalLayout reads it without a
     * null check.
     */
    public MenuLayoutState menuState;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        navigationView.getLocationOnScreen(location);

        // The view sits behind the status bar when it starts at the very top of the screen
        boolean topInsetForeground = location[1] == 0;

        // The padding is touched only when the state flips, so repeated layouts with the same
        // position cost nothing.
        if (menuState.behindStatusBar != topInsetForeground) {
            menuState.behindStatusBar = topInsetForeground;
            // Top padding is kept only when the header has no children and the view is behind the
            // status bar. For example, 0 children with behindStatusBar true gives
            // defaultTopPadding; one child gives 0.
            boolean shouldClip = menuState.headerLayout.getChildCount() == 0
                    && menuState.behindStatusBar;
            int topPadding = shouldClip ? menuState.defaultTopPadding : 0;

            View nvView = menuState.menuView;
            nvView.setPadding(0, topPadding, 0, nvView.getPaddingBottom());
        }

        navigationView.setDrawTopInsetForeground(topInsetForeground);

        Context context = navigationView.getContext();
        // The bottom inset is decided only when the context is an Activity; otherwise it keeps its
        // previous setting.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            boolean listEqualsContainer = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean navAlpha = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            navigationView.setDrawBottomInsetForeground(listEqualsContainer && navAlpha);
        }
    }
}
