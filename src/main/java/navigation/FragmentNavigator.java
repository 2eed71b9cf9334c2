package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Puts a screen in front, in the activity's content area. */
public final class FragmentNavigator {

    public static void show(FragmentManager fragmentManager, Fragment fragment, String tag, boolean addToBackStack, boolean replace) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (replace) {
            transaction.replace(android.R.id.content, fragment, tag);
        } else {
            transaction.add(android.R.id.content, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
