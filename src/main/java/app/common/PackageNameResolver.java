/*
 * Returns the package that owns one of the app's string resources, and falls back to the context's
 * package name when that resource cannot be found.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;

import com.memberscooperativecu.mobile.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context) {
        try {
            // The resource package can differ from the application id that getPackageName()
            // returns, so the resource lookup is tried first.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
