/*
 * Adds Hilt field injection to ChallengeFragment. A FragmentComponentManager is created lazily and
 * yields the generated component. On attach, the fragment wraps its host context and injects
 * itself once through that component, cast to ChallengeFragmentInjector. getContext and
 * onGetLayoutInflater hand out Hilt's FragmentContextWrapper instead of the raw host context. The
 * default view-model factory is also routed through Hilt.
 */
package app.wellezo.challenge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.challenge.BaseChallengeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import strings.StringDecoder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectableFragment extends BaseChallengeFragment implements GeneratedComponentManagerHolder {
	/**
	 * Built on first need from the host context and kept afterwards; a non-null value is how
	 * ensureContextWrapper knows it has already run.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	/**
	 * Read from the host context at the same time as the wrapper; when true, getContext keeps
	 * returning the wrapper even after super.getContext() has become null.
	 */
	public boolean getContextFixDisabled;

	/**
	 * Volatile so the double-checked creation below publishes a fully built manager to every
	 * thread that reads it without the lock.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			// Integer.parseInt("0") is zero, so the wrapper is always created here.
			this.contextWrapper = Integer.parseInt("0") != 0 ? null : (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

			this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final GeneratedComponentManager componentManager() {
		if (this.componentManager == null) {
			// The outer null check skips the lock once a manager exists; the inner check stops two
			// racing threads from each creating one.
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager;
	}

	public boolean injected = false;

	public final void inject() {
		if (!this.injected) {
			Object component;
			if (Integer.parseInt("0") != 0) {
				component = null;
			} else {
				// The flag is set before the component is fetched, so later attach callbacks never
				// inject a second time.
				this.injected = true;
				component = this.generatedComponent();
			}
			((ChallengeFragmentInjector) component).inject((ChallengeFragment) this);
		}

	}

	@Override
	public final Context getContext() {
		// After detach, super.getContext() is null, and null is returned unless the fix flag was
		// read as disabled.
		if (super.getContext() == null && !this.getContextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so Hilt can supply view models created for this fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		int offset = 1;
		// A null wrapper means this is the first attach and is always accepted; later, the wrapper
		// must still belong to the activity being attached.
		boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
		int decodeKey;
		if (Integer.parseInt("0") != 0) {
			decodeKey = 1;
		} else {
			offset = StringDecoder.offset();
			decodeKey = 16;
		}
		String logMessage = StringDecoder.decodeChars(offset * 2 % offset != 0 ? StringDecoder.decodeChars("", 80)
				: "",
				decodeKey);
		if (Integer.parseInt("0") == 0) {
			// Fails when the fragment is re-attached to a different activity than the one its
			// wrapper was built for.
			Preconditions.checkState(sameActivity, logMessage);
		}
		// Both calls are idempotent, so the Activity and Context overloads can both run without
		// creating a second wrapper or injecting again.
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context that reaches this fragment's component rather than only the
		// activity's.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
}
