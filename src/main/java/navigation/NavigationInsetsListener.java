package navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import menu.ScreenEvent;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;
    public final int[] x = new int[2];
    public ScreenEvent v;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView view = navigationView;

        view.getLocationOnScreen(x);

        NavigationView view2 = navigationView;
        // The view sits behind the status bar when it starts at the very top of the screen
        boolean topInsetForeground = x[1] == 0;

        ScreenEvent decorInsetsDispatcher = v;

        if (decorInsetsDispatcher.behindStatusBar != topInsetForeground) {
            decorInsetsDispatcher.behindStatusBar = topInsetForeground;
            boolean shouldClip = decorInsetsDispatcher.headerLayout.getChildCount() == 0
                    && decorInsetsDispatcher.behindStatusBar;
            int topPadding = shouldClip ? decorInsetsDispatcher.defaultTopPadding : 0;

            View nvView = decorInsetsDispatcher.menuView;
            nvView.setPadding(0, topPadding, 0, nvView.getPaddingBottom());
        }

        navigationView.setDrawTopInsetForeground(topInsetForeground);

        Context context = navigationView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            boolean listEqualsContainer = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean navAlpha = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            navigationView.setDrawBottomInsetForeground(listEqualsContainer && navAlpha);
        }
    }
}
