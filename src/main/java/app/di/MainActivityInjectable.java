/*
 * Injects MainActivity through the MainActivityInjector instead of the parents' injectors; the
 * method is final, so subclasses cannot change it.
 */
package app.di;

import com.lanteza.MainActivity;

public abstract class MainActivityInjectable extends BaseCreateActivity {

    /**
     * Stops the repeated calls from the three context listeners, registered here and in the parent
     * classes, from injecting twice.
     */
    public boolean mainInjected = false;
    public MainActivityInjectable() {
        addOnContextAvailableListener(new MainInjectCallback(this));
    }

    @Override
    public final void injectMembers() {
        if (!mainInjected) {
            mainInjected = true;
            ((MainActivityInjector) this.generatedComponent())
                    .injectMainActivity((MainActivity) this);
        }
    }
}
