package authui;

import android.content.Intent;
import android.net.Uri;

import linkdata.LinkPayload;
import links.LinkData;
import strings.StringDecoder;
import tasks.SuccessListener;

import java.util.Locale;

public final class UrlCheckCallback implements SuccessListener<LinkData> {

    public final AuthenticationFragment fragment;
    public final Intent intent;

    public UrlCheckCallback(AuthenticationFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(LinkData data) {
        if (data == null) {
            return;
        }
        LinkPayload payload = data.payload;
        Uri link;
        String deepLink;
        if (payload != null && (deepLink = payload.deepLink) != null) {
            link = Uri.parse(deepLink);
        } else {
            link = null;
        }
        String url = (Integer.parseInt("0") != 0 ? null : link.toString()).toLowerCase(Locale.US);
        int key = StringDecoder.key();
        if (url.contains(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 9), 136))) {
            fragment.showFastBalanceInstruction();
            intent.setAction(null);
        }
    }
}
