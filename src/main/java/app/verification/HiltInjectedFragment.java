/*
 * Gives a fragment its injection component and a wrapped context. The component manager is created
 * lazily under a lock. Attaching builds the context wrapper and then injects once through
 * FragmentInjector. getContext and onGetLayoutInflater return contexts wrapped by
 * FragmentComponentManager.
 */
package app.verification;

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
import dagger.hilt.internal.Preconditions;
import strings.StringDecoder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedFragment extends BaseChallengeFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so a thread that sees it non-null sees a fully built
        // manager, and the lock stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity, or the state
        // check fails.
        boolean valid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int check = StringDecoder.checkValue();
        Preconditions.checkState(valid, StringDecoder.unscramble(check * 2 % check != 0 ? StringDecoder.decode("", 49) : "", -34));
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once from the base context, and the flag that getContext
            // consults is read at the same time.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second attach does not inject again. The cast
            // lets only a ChallengeRpcFragment be injected; any other subclass throws
            // ClassCastException.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ChallengeRpcFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the fix is not disabled, null is returned instead of
        // building a wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, through
        // FragmentComponentManager.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(base, this));
    }
}
