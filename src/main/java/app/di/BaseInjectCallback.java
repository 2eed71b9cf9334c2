/*
 * Forwards the context-available event to a BaseInjectableActivity, whose injectMembers then
 * performs its one-time injection.
 */
package app.di;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseInjectCallback implements OnContextAvailableListener {
    public final BaseInjectableActivity activity;

    public BaseInjectCallback(BaseInjectableActivity activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectMembers();
    }
}
