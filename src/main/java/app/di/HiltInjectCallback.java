/*
 * Forwards the context-available event to a BaseHiltActivity, whose injectMembers performs
 * one-time injection from the activity component.
 */
package app.di;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltInjectCallback implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public HiltInjectCallback(BaseHiltActivity activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectMembers();
    }
}
