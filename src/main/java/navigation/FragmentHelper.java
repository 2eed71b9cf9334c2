package navigation;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment transactions of the capture workflow. */
public final class FragmentHelper {
    public static boolean isMissingData(Intent intent) {
        return intent == null || intent.getExtras() == null;
    }

    public static void removeFragment(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public static void replaceFragment(int containerId, String tag, FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void showDialog(String tag, FragmentManager manager, Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(manager, tag);
        } else {
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }
}
