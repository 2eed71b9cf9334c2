/*
 * Opens a package's store listing. It first sends an intent whose URI is the openGooglePlay string
 * resource followed by the package name. If no activity can handle that intent, it retries with
 * the openGooglePlay_web_browser prefix. Both arguments are null-checked before anything is
 * launched.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.memberscooperativecu.mobile.R;

import strings.StringDecoder;

/**
 * Helper class so we can safely open the Play Store.
 */
public final class StoreLauncher {
    /**
     * packageName is appended directly to the resource prefix with no separator, so it must be the
     * exact package id, e.g. prefix + "com.example.app".
     */
    public static void openStoreListing(Context context, String packageName) {
        int contextNonce = StringDecoder.nonce();
        String contextName = contextNonce * 2 % contextNonce == 0 ? ""
                : StringDecoder.decode("", 100);
        int fallbackFactor = 3;
        Checks.checkParameterNotNull(StringDecoder.unscramble(contextName, 3), context);
        int packageNonce = StringDecoder.nonce();
        Checks.checkParameterNotNull(StringDecoder.unscramble(packageNonce * 5 % packageNonce == 0 ? ""
                : StringDecoder.decode("", 5), 6), packageName);
        try {
            int actionNonce;
            // The intent action is decoded at call time, and the URI is the resource prefix joined
            // to the package name.
            context.startActivity(new Intent(StringDecoder.unscramble((actionNonce = StringDecoder.nonce()) * 3 % actionNonce != 0 ? StringDecoder.decode("", 22)
                    : "", -28),
                    Uri.parse(Intrinsics.stringPlus(context.getString(R.string.openGooglePlay), packageName))));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the first URI, for example when the store app
            // is missing.
            int guard = Integer.parseInt("0");
            int fallbackNonce = 1;
            if (guard != 0) {
                fallbackFactor = 1;
            } else {
                fallbackNonce = StringDecoder.nonce();
            }
            String message = fallbackFactor * fallbackNonce % fallbackNonce == 0
                    ? ""
                    : StringDecoder.unscramble("", 20);
            if (Integer.parseInt("0") == 0) {
                StringDecoder.unscramble(message, 6);
            }
            int actionNonce;
            // The fallback launch has no catch of its own, so if nothing handles it either,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(StringDecoder.unscramble((actionNonce = StringDecoder.nonce()) * 4 % actionNonce == 0
                    ? ""
                    : StringDecoder.decode("", 73), 75),
                    Uri.parse(Intrinsics.stringPlus(context.getString(R.string.openGooglePlay_web_browser), packageName))));
        }
    }
}
