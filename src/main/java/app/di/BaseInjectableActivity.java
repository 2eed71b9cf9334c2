/*
 * Injects through the ActivityInjector instead of the parent's web injector, and uses a flag to
 * allow only one injection per activity.
 */
package app.di;

public abstract class BaseInjectableActivity extends BaseWebActivity {
    /**
     * The parent's listener and this one both call the overridden method, so this flag stops the
     * second injection.
     */
    public boolean activityInjected = false;
    public BaseInjectableActivity() {
        addOnContextAvailableListener(new BaseInjectCallback(this));
    }

    @Override
    public void injectMembers() {
        if (!activityInjected) {
            activityInjected = true;
            ((ActivityInjector) generatedComponent()).inject((BaseCreateActivity) this);
        }
    }
}
