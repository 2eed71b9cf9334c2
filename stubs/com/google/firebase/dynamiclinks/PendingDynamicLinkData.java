// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.PendingDynamicLinkData), not served by Maven Central.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link carried by a dynamic link. */
public final class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
