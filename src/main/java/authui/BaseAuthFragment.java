/*
 * Supplies the Hilt wiring that an authentication fragment needs. It wraps the fragment's context
 * so lookups reach the fragment component, builds that component lazily, and injects the fragment
 * into it once on attach. Both onAttach overloads create the context wrapper before injecting. The
 * layout inflater and the view-model factory go through the same component.
 */
package authui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.challenge.BaseChallengeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import strings.StringDecoder;

public abstract class BaseAuthFragment extends BaseChallengeFragment implements GeneratedComponentManagerHolder {

    /**
     * ensureContextWrapper creates this once and then reuses it; onAttach(Activity) checks it
     * against the activity that is now attaching.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * injectOnce sets this before fetching the component, so the fragment is attached at most once
     * even when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * When set, getContext() keeps returning the wrapped context after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Builds the wrapper only on the first call and reads the host context from the superclass, so
     * it does not recurse into the overridden getContext.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            FragmentContextWrapper wrapper;
            if (Integer.parseInt("0") != 0) {
                wrapper = null;
            } else {
                wrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            this.contextWrapper = wrapper;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    @Override
    public final Context getContext() {
        // While the fragment is detached its own context is null, and unless the fix is disabled,
        // returning null hides the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean validRoot = true;
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        if (wrapper != null) {
            // A wrapper left from an earlier attach must belong to the activity that is now
            // attaching; otherwise checkState throws IllegalStateException with the message built
            // below.
            if (FragmentComponentManager.findActivity(wrapper) != activity ) {
                validRoot = false;
            }
        }

        int seed = 1;
        int key;
        if (Integer.parseInt("0") != 0) {
            key = 1;
        } else {
            seed = StringDecoder.seed();
            key = -20;
        }
        String message = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 123), key);
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkState(validRoot, message);
        }
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that views this fragment inflates resolve against the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce(){
        if (!this.injected){
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injected = true;
                // The generated component must implement AuthenticationFragmentInjector and this
                // object must be an AuthenticationFragment, or the casts below throw
                // ClassCastException.
                component = generatedComponent();
            }
            ((AuthenticationFragmentInjector) component).attach((AuthenticationFragment) this);
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager componentManager(){
        // Double-checked creation: once the manager exists, the volatile read skips the lock, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock){
                if (this.componentManager == null){
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent(){
        return this.componentManager().generatedComponent();
    }
}
