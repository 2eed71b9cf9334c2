/*
 * Base for PhoneChallengeFragment that supplies a component-aware context, a lazily built Hilt
 * component manager and one-time field injection. Both onAttach overloads create the context
 * wrapper if it is absent and then inject once, casting the component to PhoneFragmentInjector.
 * getContext and onGetLayoutInflater return wrapped contexts, so inflated views and lookups see
 * the component's context. The manager is built on first use under componentLock.
 */
package app.challenge2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.challenge.BaseChallengeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import strings.StringDecoder;
import dagger.hilt.internal.Preconditions;

public abstract class PhoneHostFragment extends BaseChallengeFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper and kept across reattachments. getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix flag captured with the wrapper. When true, getContext still
     * returns the wrapper after the fragment's own context becomes null.
     */
    public boolean wrapperReady;

    /**
     * volatile so that the unlocked read in componentManager() never sees a partly constructed
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before the component is fetched, so the body of inject runs at most once even if
     * that fetch throws.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        // The second check inside the lock keeps a thread that waited on the lock from building a
        // second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // Acts only while no wrapper exists. The first call sets both the wrapper and wrapperReady
        // for good.
        if (contextWrapper == null) {
            ViewComponentManager.FragmentContextWrapper wrapper;
            if (Integer.parseInt("0") != 0) {
                wrapper = null;
            } else {
                Context context = super.getContext();
                wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            }
            contextWrapper = wrapper;
            wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts the generated component to PhoneFragmentInjector and this fragment to
     * PhoneChallengeFragment, so any other subclass fails with ClassCastException.
     */
    public final void inject() {
        if (!injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injected = true;
                component = generatedComponent();
            }
            ((PhoneFragmentInjector) component).inject((PhoneChallengeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is off. Otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !wrapperReady) {
            return null;
        } else
        {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory receives the platform default factory, and
        // the factory it returns is used for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Calls componentManager(), so the first use also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        int seed = 1;
        // Attaching again to a different activity is rejected.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int key;
        if (Integer.parseInt("0") != 0) {
            key = 1;
        } else {
            seed = StringDecoder.decodeSeed();
            key = 13;
        }
        // The message for the precondition below comes from StringDecoder.
        String message = StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : StringDecoder.decode("", 6), key);
        if (Integer.parseInt("0") == 0) {
            // Throws when this fragment was already wrapped for a different activity. The wrapper
            // and injection steps below are then skipped.
            Preconditions.checkState(sameActivity, message);
        }
        // Wrapper first, then injection, matching onAttach(Context). Both steps do nothing on
        // repeat calls.
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload makes no same-activity check.
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater from super with this fragment's component context and
        // returns a new LayoutInflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
