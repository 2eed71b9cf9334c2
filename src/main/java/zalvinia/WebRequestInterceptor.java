/*
 * Decides whether a WebView resource request targets one fixed scheme and authority, and if so
 * acts on its query through an IntentPresenter's PluginContract. The allowed origin is built once
 * when the class loads; handleRequest compares each URL against it, then branches on the exact set
 * of query parameter names. One expected name triggers a StateAction, run now or deferred; two
 * other names pass their first values to onConfigReady.
 */
package zalvinia;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

import app.intent.DeferredAction;
import app.intent.IntentPresenter;
import app.intent.StateAction;
import checks.Checks;

import plugin.PluginContract;

import strings.StringDecoder;

public final class WebRequestInterceptor {

    /**
     * Scheme and authority a request URL must equal exactly; both parts are decoded once in the
     * static initializer.
     */
    @Deprecated
    public static final Pair<String, String> allowedOrigin;

    public final IntentPresenter presenter;

    static {
        int schemeSeed = StringDecoder.opaqueKey();
        String scheme = StringDecoder.decode(schemeSeed * 3 % schemeSeed == 0 ? "" : StringDecoder.decode("", 14), 287);
        int authoritySeed = StringDecoder.opaqueKey();
        String authority = StringDecoder.decode(authoritySeed * 4 % authoritySeed != 0 ? StringDecoder.decode("", 107) : "",
                215);
        allowedOrigin = new Pair<>(scheme, authority);
    }

    public WebRequestInterceptor(IntentPresenter presenter) {
        int seed = StringDecoder.opaqueKey();
        Checks.checkNotNullParameter(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decrypt("", 40), 31), presenter);
        // The presenter is kept for every later request and supplies the PluginContract that
        // matching requests act on.
        this.presenter = presenter;
    }

    /**
     * Returns true when the URL's scheme and authority equal allowedOrigin, false otherwise; the
     * query parameter names then pick which action, if any, runs.
     */
    public final boolean handleRequest(WebResourceRequest request) {
        int requestSeed = StringDecoder.opaqueKey();
        Checks.checkNotNullParameter(StringDecoder.decode(requestSeed * 4 % requestSeed != 0 ? StringDecoder.decrypt("", 28) : "", 6),
                request);
        Pair<String, String> origin = WebRequestInterceptor.allowedOrigin;
        Uri url = request.getUrl();
        int urlSeed = StringDecoder.opaqueKey();
        Checks.checkNotNullExpressionValue(StringDecoder.decode(urlSeed * 2 % urlSeed == 0 ? ""
                : StringDecoder.decode("",
                99), 8), url);
        String scheme = url.getScheme();
        String authority = url.getAuthority();
        // Pair equality compares both parts, so a URL with the right scheme but another authority
        // falls through to return false.
        if (Intrinsics.areEqual(origin, new Pair<>(scheme, authority))) {
            IntentPresenter presenter = this.presenter;
            Uri data = request.getUrl();
            int dataSeed = StringDecoder.opaqueKey();
            Checks.checkNotNullExpressionValue(StringDecoder.decode(dataSeed * 4 % dataSeed != 0 ? StringDecoder.decode("", 52) : "", 3087), data);
            int discardedSeed = StringDecoder.opaqueKey();
            StringDecoder.decode(discardedSeed * 4 % discardedSeed != 0
                    ? StringDecoder.decrypt("",
                    50) : "", 329);
            // getQueryParameterNames yields distinct names, so a repeated parameter counts once in
            // the set comparisons below.
            Set<String> keys = data.getQueryParameterNames();
            int singleKeySeed = StringDecoder.opaqueKey();
            Set<String> singleKey = Collections.singleton(StringDecoder.decode(singleKeySeed * 4 % singleKeySeed != 0 ? StringDecoder.decrypt("", 7) : "", 96));
            Checks.checkNotNullExpressionValue("", singleKey);
            // Set equality ignores order, so this matches only when the query has exactly one
            // distinct name equal to the expected one; any extra parameter sends the request to
            // the two-name branch.
            if (Intrinsics.areEqual(keys, singleKey)) {
                PluginContract contract = presenter.pluginContract;
                StateAction action = new StateAction(presenter);
                // Runs the action now if the contract is ready, otherwise once it becomes ready
                if (!contract.isSdkAvailable()) {
                    contract.setState(new DeferredAction(action, contract, presenter));
                } else {
                    action.invoke(contract);
                }
            } else {
                String[] names = new String[2];
                int firstNameSeed = StringDecoder.opaqueKey();
                names[0] = StringDecoder.decode(firstNameSeed * 4 % firstNameSeed == 0 ? ""
                        : StringDecoder.decrypt("", 22), 3);
                int secondNameSeed = StringDecoder.opaqueKey();
                names[1] = StringDecoder.decode(secondNameSeed * 4 % secondNameSeed != 0 ? StringDecoder.decode("", 88) : "", 3);
                // LinkedHashSet drops duplicates, so if both decoded names were equal the set
                // would hold one entry and no two-name query could match.
                Collection<String> expectedKeys = new LinkedHashSet<>(StringDecoder.mapCapacity(2));
                int index = 0;
                while (index < 2) {
                    String name = names[index];
                    index++;
                    expectedKeys.add(name);
                }
                // Matches only when the query names are exactly these two; any other set leaves
                // the request handled with no action.
                if (Intrinsics.areEqual(keys, expectedKeys)) {
                    PluginContract contract = presenter.pluginContract;
                    int firstParamSeed = StringDecoder.opaqueSeed();
                    // getQueryParameters returns every value for the name; get(0) takes the first.
                    String first = (String) data.getQueryParameters(StringDecoder.decrypt(firstParamSeed * 3 % firstParamSeed == 0 ? ""
                            : StringDecoder.decrypt("", 61), -13)).get(0);
                    int firstCheckSeed = StringDecoder.opaqueSeed();
                    Checks.checkNotNullExpressionValue(StringDecoder.decrypt(firstCheckSeed * 2 % firstCheckSeed != 0 ? StringDecoder.decode("", 64)
                            : "", 495), first);
                    int secondParamSeed = StringDecoder.opaqueSeed();
                    String second = (String) data.getQueryParameters(StringDecoder.decrypt(secondParamSeed * 3 % secondParamSeed != 0
                            ? StringDecoder.decode("", 34) : "",
                            -107)).get(0);
                    int secondCheckSeed = StringDecoder.opaqueSeed();
                    Checks.checkNotNullExpressionValue(StringDecoder.decrypt(secondCheckSeed * 3 % secondCheckSeed == 0 ? ""
                            : StringDecoder.decrypt("", 50), 2303), second);
                    contract.onConfigReady(first, second);
                }
            }
            // Every request on the allowed origin is reported as handled, including ones whose
            // parameters match neither branch.
            return true;
        }
        return false;
    }
}
