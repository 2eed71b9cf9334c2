/*
 * Gives fragments a shared toolbar. setupToolbar finds the toolbar in the fragment's view, titles
 * it, installs it as the activity's support action bar and optionally wires back navigation. The
 * options menu shows the base menu only while logged in, and its logout item posts a LogoutEvent
 * on the bus. On destroy the status bar colour is reset from the theme, and each resume is
 * reported to ScreenTracker.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.memberscooperativecu.mobile.R;

import com.squareup.otto.Bus;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import event.LogoutEvent;

import screen.ScreenTracker;

import state.ActivityState;

public class BaseToolbarFragment extends Fragment {
    public static final int DEFAULT_FLAG;
    public Bus bus;
    public int titleRes;
    public Toolbar toolbar;

    static {
        DEFAULT_FLAG = 0;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * titleRes becomes the title, so set it before calling this. The host activity must be
     * attached, because it receives the toolbar.
     */
    public final void setupToolbar(View view, boolean showBack) {
        Toolbar toolbarView = view.findViewById(R.id.Toolbar);
        Toolbar toolbar = null;
        // Integer.parseInt("0") is always 0, so this branch and the similar ones below always run.
        if (Integer.parseInt("0") == 0) {
            toolbar = toolbarView;
        }
        this.toolbar = toolbar;
        int title = this.titleRes;
        if (Integer.parseInt("0") == 0) {
            toolbar = this.toolbar;
        }
        toolbar.setTitle(title);
        if (this.toolbar != null) {
            AppCompatActivity viewContainer = (AppCompatActivity) getActivity();
            Toolbar currentToolbar = this.toolbar;
            // The hosting activity must be an AppCompatActivity, or this cast throws.
            viewContainer.getDelegate().setSupportActionBar(currentToolbar);
            if (showBack) {
                Toolbar navigationToolbar = null;
                if (Integer.parseInt("0") == 0) {
                    setBackNavigation(true);
                    navigationToolbar = this.toolbar;
                }
                // Kind 0 makes a tap on the navigation icon call the activity's onBackPressed.
                navigationToolbar.setNavigationOnClickListener(new ActionClickListener(0, this));
            } else {
                setBackNavigation(false);
            }
            this.toolbar.setOnClickListener(null);
        }
    }

    /**
     * Does nothing without an attached activity and a support action bar, so it takes effect only
     * after setupToolbar installs the toolbar. The back content description is set whether enabled
     * is true or false.
     */
    public final void setBackNavigation(boolean enabled) {
        AppCompatActivity viewContainer = (AppCompatActivity) getActivity();
        if (viewContainer != null && viewContainer.getSupportActionBar() != null) {
            ActionBar appBar = viewContainer.getSupportActionBar();
            if (Integer.parseInt("0") == 0) {
                appBar.setDisplayHomeAsUpEnabled(enabled);
                appBar = viewContainer.getSupportActionBar();
            }
            appBar.setHomeButtonEnabled(enabled);
            viewContainer.getSupportActionBar().setHomeActionContentDescription(getString(R.string.shared_cd_toolbar_back));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items from earlier inflations, so a logged-out user sees an empty
        // menu.
        menu.clear();
        if (ActivityState.loggedIn) {
            menuInflater.inflate(R.menu.menu_toolbar_base, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onDestroy() {
        int statusBarColor;
        if (Integer.parseInt("0") != 0) {
            statusBarColor = R.attr.colorPrimaryDark;
        } else {
            Context context = getActivity();
            TypedValue typedValue = new TypedValue();
            if (context != null) {
                context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            }
            // With no activity, the theme is never read and data stays 0.
            statusBarColor = typedValue.data;
        }
        if (getActivity() != null) {
            Activity activity = getActivity();
            Window window = null;
            if (Integer.parseInt("0") == 0) {
                window = activity.getWindow();
                // One window flag is cleared and another added before the resolved colour is
                // applied to the status bar.
                window.clearFlags(67108864);
            }
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(statusBarColor);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_logout) {
            Bus bus = this.bus;
            if (bus != null) {
                bus.post(new LogoutEvent());
            }
            // The logout item counts as handled even when no bus is set, so it never reaches the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.track(getActivity());
    }
}
