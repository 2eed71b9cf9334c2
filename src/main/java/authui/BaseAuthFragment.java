package authui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v_2;

import app.challenge.BaseChallengeFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

public abstract class BaseAuthFragment extends BaseChallengeFragment implements l9.c_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * When set, getContext() keeps returning the wrapped context after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            ViewComponentManager$FragmentContextWrapper wrapper;
            if (Integer.parseInt("0") != 0) {
                wrapper = null;
            } else {
                wrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            }
            this.contextWrapper = wrapper;
            this.disableGetContextFix = h9.a_2.a(super.getContext());
        }
    }



    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final v_2.b_2 getDefaultViewModelProviderFactory() {
        return j9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean validRoot = true;
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        if (wrapper != null) {
            if (f_2.b(wrapper) != activity ) {
                validRoot = false;
            }
        }

        int seed = 1;
        int key;
        if (Integer.parseInt("0") != 0) {
            key = 1;
        } else {
            seed = z4.a_2.s();
            key = -20;
        }
        String message = z4.a_2.t(seed * 2 % seed == 0 ? "" : z4.a_2.w("", 123), key);
        if (Integer.parseInt("0") == 0) {
            u.a_2.g(validRoot, message);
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
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public final void injectOnce(){
        if (!this.injected){
            Object injectedFragment;
            if (Integer.parseInt("0") != 0) {
                injectedFragment = null;
            } else {
                injected = true;
                injectedFragment = m();
            }
            ((FragmentListener) injectedFragment).attach((LoginFragment) this);
        }
    }

    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final l9.b_2 B(){
        if (this.componentManager == null) {
            synchronized (this.componentLock){
                if (this.componentManager == null){
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object m(){
        return this.B().m();
    }
}
