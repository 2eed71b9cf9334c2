/*
 * Receives a pending dynamic link after an intent is checked. If the lowercased link contains a
 * decoded marker, the fast-balance instruction is shown and the intent's action is cleared.
 */
package authui;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import strings.StringDecoder;

import java.util.Locale;

public final class UrlCheckCallback implements OnSuccessListener<PendingDynamicLinkData> {

    public final AuthenticationFragment fragment;
    public final Intent intent;

    public UrlCheckCallback(AuthenticationFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(PendingDynamicLinkData data) {
        // A null result means the intent carried no pending link, so nothing happens.
        if (data == null) {
            return;
        }
        Uri link = data.getLink();
        // Lowercasing with Locale.US makes the match ignore case, for example treating "ABC" and
        // "abc" alike.
        String url = (Integer.parseInt("0") != 0 ? null : link.toString()).toLowerCase(Locale.US);
        int key = StringDecoder.key();
        if (url.contains(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 9), 136))) {
            fragment.showFastBalanceInstruction();
            // Clearing the action on the stored intent means later readers of this intent no
            // longer see its original action.
            intent.setAction(null);
        }
    }
}
