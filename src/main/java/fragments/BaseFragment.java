/*
 * Wires a challenge fragment into Hilt. On attach it builds, once, a context wrapper around the
 * host context, then injects itself through the component from a FragmentComponentManager that is
 * created lazily under componentLock. getContext and onGetLayoutInflater both hand out
 * Hilt-wrapped contexts, so lookups and views made from this fragment see the fragment's
 * component.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import app.challenge.BaseChallengeFragment;
import strings.StringDecoder;

/** Base fragment that creates the Hilt component and injects {@link ItemFragment}. */
public abstract class BaseFragment extends BaseChallengeFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in componentManager() and generatedComponent()
     * publishes a fully built manager to other threads; both paths create it the same way under
     * the same lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Must run after attach, since it wraps super.getContext(); later calls keep the first wrapper
     * even if the host changes, so onAttach(Activity) checks the activity.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (Integer.parseInt("0") != 0) ? null : (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper((super.getContext()), this);
            // Records whether the Hilt getContext fix is disabled; getContext reads it to decide
            // whether to return null before attach.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNecessary() {
        // injected is set before the injector runs, so the second onAttach variant or a re-attach
        // does not inject again. The cast means only an ItemFragment can be injected here; any
        // other subclass fails with ClassCastException.
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = this.generatedComponent();
            }
            ((ItemFragmentInjector) component).injectItemFragment((ItemFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the fix flag is false; otherwise
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper built for an earlier activity must belong to this one or checkState throws
        // with the given message; a first attach, with no wrapper yet, always passes.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int check = StringDecoder.opaqueValue();
        String message = "";
        if (check * 4 % check != 0) {
            message = StringDecoder.decode(message, 38);
        }
        if (Integer.parseInt("0") == 0) {
            message = StringDecoder.decode(message, 111);
        }
        Preconditions.checkState(sameActivity, message);
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping the inflater's context lets views inflated by this fragment reach Hilt's view
        // components.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
