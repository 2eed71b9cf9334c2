// Stand-in for the Ondot card-controls SDK's process lifecycle observer (CardAppLifeCycleOwner).
package com.ondotsystems.mcs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CardAppLifeCycleOwner implements LifecycleEventObserver {
    public static boolean inForeground;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        inForeground = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
