/*
 * Holds one fixed set of card SDK settings: a sandbox flag, five strings (API key, session,
 * merchant, region, endpoint) and an enabled flag. The constructor gets each string from
 * StringDecoder, passes the results through IndexFinder and Checks, then assigns every field once.
 * Both flags are false for every instance built by the two shown constructors. equals, hashCode
 * and toString all cover the same seven fields in the same order, so instances built from equal
 * strings compare equal and hash alike. hashCode and toString run through guard branches whose
 * taken path is fixed; their comments trace that path.
 */
package app.sydavik;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import search.IndexFinder;
import strings.StringDecoder;

/**
 * All fields are final and public, so an instance never changes after construction, and callers
 * may read the fields directly or through the getters.
 */
public final class CardSettings {
    public final boolean sandbox;
    public final String apiKey;
    public final String sessionId;
    public final String merchantId;
    public final String region;
    public final String endpoint;
    public final boolean enabled;

    // Builds the default settings from the encoded values.
    public CardSettings(int mode) {
        // Each string follows one pattern: fetch a seed, let seed * k % seed choose between the
        // empty literal and a second decode call, then decode that choice with a fixed integer. A
        // seed of zero makes % throw ArithmeticException, which aborts construction.
        int apiKeySeed = StringDecoder.seed();
        String apiKeyValue = StringDecoder.decode(apiKeySeed * 4 % apiKeySeed == 0 ? ""
                : StringDecoder.unscramble("", 110), 177);
        int sessionSeed = StringDecoder.seed();
        String sessionValue = StringDecoder.decode(sessionSeed * 4 % sessionSeed == 0 ? "" : StringDecoder.decode("", 41),
                85);
        int merchantSeed = StringDecoder.seed();
        String merchantValue = StringDecoder.decode(merchantSeed * 5 % merchantSeed == 0 ? ""
                : StringDecoder.decode("", 10), 2397);
        int regionSeed = StringDecoder.seed();
        String regionValue = StringDecoder.decode(regionSeed * 5 % regionSeed != 0 ? StringDecoder.unscramble("", 19)
                : "", 6);
        int endpointSeed = StringDecoder.seed();
        String endpointValue = StringDecoder.decode(endpointSeed * 2 % endpointSeed != 0 ? StringDecoder.decode("", 74)
                : "",
                10);
        int check = StringDecoder.modulus();
        // The index lookups are chained: each result becomes the divisor in the guard of the next
        // call, so a zero index throws ArithmeticException before the later lookups run. No index
        // is stored.
        int apiKeyIndex = IndexFinder.indexOf(check * 2 % check == 0 ? ""
                : StringDecoder.decode("", 43), 3, apiKeyValue);
        int sessionIndex = IndexFinder.indexOf(apiKeyIndex * 5 % apiKeyIndex == 0 ? "" : StringDecoder.unscramble("", 65), 62,
                sessionValue);
        int merchantIndex = IndexFinder.indexOf(sessionIndex * 3 % sessionIndex == 0 ? ""
                : StringDecoder.unscramble("", 118), 39, merchantValue);
        int regionIndex = IndexFinder.indexOf(merchantIndex * 4 % merchantIndex != 0 ? StringDecoder.decode("", 109) : "", 112, regionValue);
        // The last index only picks the first argument handed to Checks.checkNotNull along with
        // endpointValue. Whatever these lookups return, the fields receive the decoded strings
        // themselves.
        Checks.checkNotNull(StringDecoder.unscramble(regionIndex * 4 % regionIndex != 0 ? StringDecoder.decode("", 1) : "", 141), endpointValue);
        // Both flags are constants here, so every instance has sandbox and enabled false; equals
        // and hashCode still include them.
        this.sandbox = false;
        this.apiKey = apiKeyValue;
        this.sessionId = sessionValue;
        this.merchantId = merchantValue;
        this.region = regionValue;
        this.endpoint = endpointValue;
        this.enabled = false;
    }

    /**
     * Delegates to the int constructor, the only path that assigns the fields.
     */
    public CardSettings() {
        this(0);
    }

    /**
     * The getters return the fields as assigned. sandbox has no getter, so callers read that
     * public field directly.
     */
    public final String getApiKey() {
        return this.apiKey;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the seven fields in declaration order and returns at the first mismatch.
        // Intrinsics.areEqual treats two null strings as equal and calls equals otherwise, so null
        // fields are tolerated here.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardSettings)) {
            return false;
        }
        CardSettings settings = (CardSettings) other;
        if (this.sandbox != settings.sandbox) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKey, settings.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, settings.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantId, settings.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, settings.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpoint, settings.endpoint)) {
            return false;
        }
        return this.enabled == settings.enabled;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public final int hashCode() {
        // Produces the usual 31-multiplier hash in equals order: start with the sandbox bit, then
        // h = h * 31 + hash for apiKey, sessionId, merchantId, region and endpoint, then h * 31 +
        // the enabled bit. Example with sandbox false, enabled true and every string hashing to 1:
        // 1, 32, 993, 30784, 954305, then 954305 * 31 + 1 = 29583456.
        int result = this.sandbox ? 1 : 0;
        int trueHash = 1;
        if (result != 0) {
            result = 1;
        }
        String tailState = "0";
        // parseInt("0") yields 0, and every later parseInt(state) also sees "0". The step, stage
        // and phase checks see 8, 2, 3, 13, 4 and 15, so each if takes the branch that folds in
        // the next field.
        int flag = Integer.parseInt("0");
        String endpointValue = null;
        String pending = "";
        String state;
        int step;
        CardSettings self;
        if (flag != 0) {
            state = "";
            step = 12;
            self = null;
        } else {
            result *= 31;
            self = this;
            step = 8;
            state = "";
        }
        int tail = 0;
        if (step != 0) {
            // A null apiKey would throw NullPointerException here, and the same holds for the
            // other four strings below, unlike in equals.
            result += self.apiKey.hashCode();
            state = "0";
            step = 0;
        } else {
            step += 4;
        }
        int acc;
        int multiplier;
        if (Integer.parseInt(state) != 0) {
            step += 14;
            acc = 1;
            multiplier = 0;
        } else {
            step += 2;
            acc = result;
            state = "";
            multiplier = 31;
        }
        String sessionValue;
        int stage;
        if (step != 0) {
            result *= multiplier;
            sessionValue = this.sessionId;
            state = "0";
            stage = 0;
        } else {
            stage = step + 12;
            sessionValue = null;
        }
        if (Integer.parseInt(state) != 0) {
            stage += 5;
        } else {
            // acc now holds (sandbox bit * 31 + apiKey hash) * 31 + sessionId hash; the next step
            // multiplies it by 31.
            acc = sessionValue.hashCode() + result;
            stage += 3;
            state = "0";
        }
        int hash;
        if (stage != 0) {
            hash = acc * 31;
            state = "0";
            stage = 0;
        } else {
            stage += 15;
            hash = 1;
        }
        int merchantHash;
        if (Integer.parseInt(state) != 0) {
            stage += 7;
            merchantHash = 1;
        } else {
            merchantHash = this.merchantId.hashCode();
            stage += 13;
            state = "0";
        }
        if (stage != 0) {
            acc = hash + merchantHash;
            state = "0";
            stage = 0;
            hash = acc;
        } else {
            stage += 15;
        }
        CardSettings owner;
        if (Integer.parseInt(state) != 0) {
            stage += 13;
            owner = null;
        } else {
            hash *= 31;
            stage += 4;
            owner = this;
            state = "0";
        }
        int phase;
        if (stage != 0) {
            // hash already carries the multiply by 31 from just above, so region enters as h * 31
            // + region hash.
            hash += owner.region.hashCode();
            state = "0";
            phase = 0;
        } else {
            phase = stage + 8;
        }
        int factor;
        if (Integer.parseInt(state) != 0) {
            phase += 12;
            pending = state;
            factor = 0;
        } else {
            phase += 15;
            acc = hash;
            factor = 31;
        }
        if (phase != 0) {
            hash *= factor;
            endpointValue = this.endpoint;
        } else {
            tail = phase + 6;
            tailState = pending;
        }
        if (Integer.parseInt(tailState) != 0) {
            tail += 14;
        } else {
            // acc becomes the running hash times 31 plus the endpoint hash. tail becomes 11, so
            // combined below uses acc * 31 rather than the constant 1.
            acc = endpointValue.hashCode() + hash;
            tail += 11;
        }
        int combined = tail != 0 ? acc * 31 : 1;
        int enabledBit = this.enabled ? 1 : 0;
        // Adds 1 only when enabled, matching how the sandbox bit seeds the hash; trueHash is that
        // 1.
        return combined + (enabledBit == 0 ? enabledBit : trueHash);
    }

    @Override
    public final String toString() {
        // Builds a label followed by its value for all seven fields in equals order, then closes
        // with ')'. Each label comes from StringDecoder.unscramble applied to a text chosen by a
        // guard, and no label is stored.
        StringBuilder builder = new StringBuilder();
        int flag = Integer.parseInt("0");
        int enabledMod = 1;
        int key;
        int divisor;
        int factor;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            // key is both the multiplier and the divisor, so a zero modulus throws
            // ArithmeticException. The same holds for each later modulus call used as a divisor.
            key = StringDecoder.modulus();
            divisor = key;
            factor = 4;
        }
        String label;
        if (key * factor % divisor == 0) {
            label = "";
        } else {
            label = StringDecoder.unscramble("", 28);
        }
        int sandboxFlag = Integer.parseInt("0");
        int merchantStep = 7;
        String endpointState = "0";
        String sandboxState;
        int sandboxStep;
        if (sandboxFlag != 0) {
            sandboxState = "";
            sandboxStep = 7;
        } else {
            // Every flag parsed from "0" is 0, so each first branch is skipped. The steps stay
            // nonzero (5, 2, 9, 7, 6, 8, 3), so every append below runs.
            label = StringDecoder.unscramble(label, 13);
            sandboxStep = 5;
            sandboxState = "0";
        }
        boolean enabledValue = false;
        boolean sandboxValue;
        if (sandboxStep != 0) {
            builder.append(label);
            sandboxValue = this.sandbox;
            sandboxState = "0";
        } else {
            sandboxValue = false;
        }
        int apiKeyMod;
        if (Integer.parseInt(sandboxState) != 0) {
            apiKeyMod = 1;
        } else {
            // StringBuilder writes the boolean as true or false.
            builder.append(sandboxValue);
            apiKeyMod = StringDecoder.modulus();
        }
        int enabledStep = 3;
        String apiKeyLabel;
        if (apiKeyMod * 3 % apiKeyMod != 0) {
            apiKeyLabel = StringDecoder.decode("", 74);
        } else {
            apiKeyLabel = "";
        }
        String apiKeyState;
        int apiKeyStep;
        if (Integer.parseInt("0") != 0) {
            apiKeyState = "";
            apiKeyStep = 11;
        } else {
            apiKeyLabel = StringDecoder.unscramble(apiKeyLabel, 135);
            apiKeyState = "0";
            apiKeyStep = 2;
        }
        if (apiKeyStep != 0) {
            builder.append(apiKeyLabel);
            // The label variable is reused to hold the field value once its label is appended, so
            // the next append writes the API key; the session, merchant, region and endpoint
            // sections repeat this pattern.
            apiKeyLabel = this.apiKey;
            apiKeyState = "0";
        }
        int sessionMod;
        if (Integer.parseInt(apiKeyState) != 0) {
            sessionMod = 1;
        } else {
            builder.append(apiKeyLabel);
            sessionMod = StringDecoder.modulus();
        }
        String sessionLabel;
        if (sessionMod * 4 % sessionMod != 0) {
            sessionLabel = StringDecoder.unscramble("", 77);
        } else {
            sessionLabel = "";
        }
        int sessionFlag = Integer.parseInt("0");
        int endpointStep = 8;
        String sessionState;
        int sessionStep;
        if (sessionFlag != 0) {
            sessionState = "";
            sessionStep = 8;
        } else {
            sessionLabel = StringDecoder.unscramble(sessionLabel, 567);
            sessionState = "0";
            sessionStep = 9;
        }
        if (sessionStep != 0) {
            builder.append(sessionLabel);
            sessionLabel = this.sessionId;
            sessionState = "0";
        }
        int merchantMod;
        if (Integer.parseInt(sessionState) != 0) {
            merchantMod = 1;
        } else {
            builder.append(sessionLabel);
            merchantMod = StringDecoder.modulus();
        }
        String merchantLabel;
        if (merchantMod * 3 % merchantMod != 0) {
            merchantLabel = StringDecoder.decode("", 62);
        } else {
            merchantLabel = "";
        }
        int merchantFlag = Integer.parseInt("0");
        int regionStep = 6;
        String merchantState;
        if (merchantFlag != 0) {
            merchantState = "";
            merchantStep = 6;
        } else {
            merchantLabel = StringDecoder.unscramble(merchantLabel, 1333);
            merchantState = "0";
        }
        // merchantStep keeps its initial 7, because only the skipped branch changes it.
        if (merchantStep != 0) {
            builder.append(merchantLabel);
            merchantLabel = this.merchantId;
            merchantState = "0";
        }
        int regionMod;
        if (Integer.parseInt(merchantState) != 0) {
            regionMod = 1;
        } else {
            builder.append(merchantLabel);
            regionMod = StringDecoder.modulus();
        }
        String regionLabel;
        if (regionMod * 2 % regionMod != 0) {
            regionLabel = StringDecoder.decode("", 115);
        } else {
            regionLabel = "";
        }
        String regionState;
        if (Integer.parseInt("0") != 0) {
            regionStep = 12;
            regionState = "";
        } else {
            regionLabel = StringDecoder.unscramble(regionLabel, 2655);
            regionState = "0";
        }
        // regionStep likewise keeps its initial 6, so the region label and value are appended.
        if (regionStep != 0) {
            builder.append(regionLabel);
            regionLabel = this.region;
            regionState = "0";
        }
        int endpointMod;
        if (Integer.parseInt(regionState) != 0) {
            endpointMod = 1;
        } else {
            builder.append(regionLabel);
            endpointMod = StringDecoder.modulus();
        }
        String endpointLabel;
        if (endpointMod * 4 % endpointMod == 0) {
            endpointLabel = "";
        } else {
            endpointLabel = StringDecoder.unscramble("", 11);
        }
        if (Integer.parseInt("0") != 0) {
            endpointStep = 15;
            endpointState = "";
        } else {
            endpointLabel = StringDecoder.unscramble(endpointLabel, 21);
        }
        if (endpointStep != 0) {
            builder.append(endpointLabel);
            endpointLabel = this.endpoint;
            endpointState = "0";
        }
        // endpointState is still "0", so the endpoint is appended and enabledMod is replaced by a
        // fresh modulus rather than keeping its initial 1.
        if (Integer.parseInt(endpointState) == 0) {
            builder.append(endpointLabel);
            enabledMod = StringDecoder.modulus();
        }
        String enabledLabel;
        if (enabledMod * 2 % enabledMod == 0) {
            enabledLabel = "";
        } else {
            enabledLabel = StringDecoder.decode("", 109);
        }
        if (Integer.parseInt("0") != 0) {
            enabledStep = 9;
        } else {
            enabledLabel = StringDecoder.unscramble(enabledLabel, 551);
        }
        // enabledStep keeps its initial 3, so both the enabled label and the field value are
        // appended.
        if (enabledStep != 0) {
            builder.append(enabledLabel);
            enabledValue = this.enabled;
        }
        // The result ends with the enabled value as text, followed by ')'.
        return builder.append(enabledValue).append(')').toString();
    }
}
