package androidx.fragment.app;

import android.util.Log;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentStateManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment-store kind of app.solver.LinearSystem: that class carries this copy of the library's
 * fragment bookkeeping beside its other kinds. It sits in androidx.fragment.app because it reads the
 * package-private members of Fragment, FragmentStateManager and FragmentManagerViewModel;
 * LinearSystem extends it.
 */
public abstract class FragmentStoreKind {
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Adding the same fragment twice throws IllegalStateException. The duplicate check runs before
     * the lock is taken.
     */
    public final void addFragment(Fragment fragment) {
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) this.primary) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * Drops the null placeholders that removeActive leaves behind.
     */
    public final void removeNullValues() {
        ((HashMap) this.secondary).values().removeAll(Collections.singleton(null));
    }

    /**
     * Returns null both for an unknown key and for a key left as a null placeholder.
     */
    public final Fragment getFragment(String who) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) this.secondary).get(who);
        return stateManager != null ? stateManager.getFragment() : null;
    }

    public final Fragment findFragment(String who) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                Fragment fragment = stateManager.getFragment();
                // When the id does not match, the search continues in that fragment's child
                // fragments.
                if (!who.equals(fragment.mWho)) {
                    fragment = fragment.mChildFragmentManager.getFragmentStore().findFragmentByWho(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Null placeholders are skipped, unlike in getFragments.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.secondary).values().iterator();
        while (it.hasNext()) {
            FragmentStateManager stateManager = (FragmentStateManager) it.next();
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    public final ArrayList getFragments() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((HashMap) this.secondary).values().iterator();
        while (it.hasNext()) {
            FragmentStateManager stateManager = (FragmentStateManager) it.next();
            // Null placeholders stay in the result as null entries.
            arrayList.add(stateManager != null ? stateManager.getFragment() : null);
        }
        return arrayList;
    }

    /**
     * An empty list returns the shared empty list without locking; otherwise a snapshot is copied
     * under the list's lock.
     */
    public final List copyAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.primary) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    public final void addActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.getFragment();
        String who = fragment.mWho;
        // A fragment already active under the same mWho is left as is.
        if (((HashMap) this.secondary).get(who) != null) {
            return;
        }
        ((HashMap) this.secondary).put(fragment.mWho, stateManager);
        // A retain change made while the fragment was detached is applied to the view model here,
        // then the flag is cleared.
        if (fragment.mRetainInstanceChangedWhileDetached) {
            if (fragment.mRetainInstance) {
                ((FragmentManagerViewModel) this.tertiary).addRetainedFragment(fragment);
            } else {
                ((FragmentManagerViewModel) this.tertiary).removeRetainedFragment(fragment);
            }
            fragment.mRetainInstanceChangedWhileDetached = false;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            fragment.toString();
        }
    }

    public final void removeActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.getFragment();
        // The retained entry is dropped before the map is updated.
        if (fragment.mRetainInstance) {
            ((FragmentManagerViewModel) this.tertiary).removeRetainedFragment(fragment);
        }
        // The key is set to null instead of removed; removeNullValues clears such entries later.
        if (((HashMap) this.secondary).put(fragment.mWho, null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            fragment.toString();
        }
    }
}
