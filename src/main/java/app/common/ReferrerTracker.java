/*
 * Stores a referrer URI built from a path and a bundle, with the time it was stored, in app
 * preferences, and reports whether that stored referrer is older than a configured expiry.
 * storeReferrer must run on the worker thread and writes both preferences. The two query methods
 * read only the stored time.
 */
package app.common;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ReferrerTracker {
    public final AppContainer app;

    public ReferrerTracker(AppContainer app) {
        this.app = app;
    }

    /**
     * If isEnabled() returns true, the method returns at once and nothing is stored.
     */
    public final void storeReferrer(String path, Bundle bundle) {
        this.app.scheduler().checkOnWorkerThread();
        if (this.app.isEnabled()) {
            return;
        }
        String uri;
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            Uri.Builder builder = new Uri.Builder();
            // An empty path is replaced by "auto"; for example, path "" with bundle {src=mail}
            // gives "auto?src=mail".
            builder.path(true == path.isEmpty() ? "auto" : path);
            // Every bundle entry becomes a query parameter of the referrer URI.
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            uri = builder.build().toString();
        }
        // An empty bundle yields a null URI, so nothing is written and any earlier referrer stays
        // in place.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        this.app.prefs().referrerUri.set(uri);
        // The time is written after the URI, so a stored time above zero means a URI was stored
        // with it.
        LongPreference referrerTime = this.app.prefs().referrerTime;
        referrerTime.set(System.currentTimeMillis());
    }

    public final boolean hasStoredReferrer() {
        // A time of zero or less means no referrer has been stored.
        return this.app.prefs().referrerTime.get() > 0;
    }

    public final boolean isReferrerExpired() {
        if (!hasStoredReferrer()) {
            return false;
        }
        // Expired when elapsed time is strictly greater than the configured limit; for example,
        // stored at 1000, now 5000, limit 3000: 4000 > 3000 gives true.
        return System.currentTimeMillis() - this.app.prefs().referrerTime.get() > this.app.config.getLong(null, Constants.REFERRER_EXPIRY);
    }
}
