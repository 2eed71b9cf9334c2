/*
 * Reads typed values from the JSON object held by the CaptureSettings base: one base-16 number and
 * three booleans. Each reader first asks hasKey whether its key is present, then fetches the value
 * from this.json. If the key is absent or the lookup throws a caught exception, it returns a fixed
 * default: 1157627903 for the number, false for the booleans. Keys are built at call time by
 * StringDecoder.decode or unmask, each given a seed- or salt-derived first argument and a fixed
 * integer second argument.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;
import strings.StringDecoder;

/**
 * Declares no fields, so every value it reports comes from the JSONObject handed to the
 * CaptureSettings constructor.
 */
public final class CardScanSettings extends CaptureSettings {
    public CardScanSettings(JSONObject obj) {
        super(obj);
    }

    /**
     * Catches every Exception, not just JSONException. A missing key, a failed lookup, a malformed
     * hex string or an exception from StringDecoder all end at the default returned below.
     */
    public final int readHexValue() {
        try {
            int flag = Integer.parseInt("0");
            int seed = 1;
            int shift;
            int check;
            if (flag != 0) {
                shift = 1;
                check = 1;
            } else {
                shift = 91;
                // Flag parses to 0, so this branch runs and the presence check decodes its key
                // with 91.
                check = StringDecoder.seed();
            }
            if (hasKey(StringDecoder.decode(check * 4 % check == 0 ? "" : StringDecoder.unmask("", 67),
                    shift))) {
                JSONObject data = this.json;
                int stage;
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    stage = 13;
                    keyShift = 1;
                } else {
                    keyShift = 3;
                    stage = 9;
                }
                int keySeed;
                int factor;
                if (stage != 0) {
                    keySeed = StringDecoder.seed();
                    factor = 4;
                } else {
                    keySeed = 1;
                    factor = 1;
                }
                // The fetch builds its key with 3 as the decoder's second argument, while the
                // presence check used 91.
                String hex = data.getString(StringDecoder.decode(factor * keySeed % keySeed != 0 ? StringDecoder.unmask("", 10)
                        : "", keyShift));
                // Parsing goes through Long and then narrows to int, keeping the low 32 bits. For
                // example, FFFFFFFF parses to 4294967295 and becomes -1. Text beyond
                // Long.MAX_VALUE throws NumberFormatException and ends at the default.
                int prefixShift;
                if (Integer.parseInt("0") != 0) {
                    prefixShift = 1;
                } else {
                    seed = StringDecoder.seed();
                    prefixShift = 63;
                }
                // Drops a two-character prefix before parsing base 16
                return (int) Long.parseLong(hex.startsWith(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 70), prefixShift))
                        ? hex.substring(2) : hex, 16);
            }
        } catch (Exception ignored) {}
        // Reached when the key is absent or anything in the try throws.
        return 1157627903;
    }

    /**
     * Only JSONException is caught here. getBoolean throws it when the value is neither a boolean
     * nor the text true or false, and that case returns false. Any other exception, such as an
     * ArithmeticException from a zero seed in the % expressions, propagates to the caller.
     */
    public final boolean readEnabled() {
        try {
            int flag = Integer.parseInt("0");
            int check = 1;
            int shift;
            int seed;
            if (flag != 0) {
                shift = 1;
                seed = 1;
            } else {
                shift = 1089;
                seed = StringDecoder.seed();
            }
            if (hasKey(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                    : StringDecoder.unmask("", 26), shift))) {
                JSONObject data = this.json;
                int stage;
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    stage = 13;
                    keyShift = 1;
                } else {
                    keyShift = 72;
                    stage = 7;
                }
                int factor;
                int divisor;
                if (stage != 0) {
                    check = StringDecoder.seed();
                    factor = 2;
                    divisor = check;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                // The fetch key is built with 72 as the decoder's second argument, while the
                // presence check used 1089.
                return data.getBoolean(StringDecoder.decode(check * factor % divisor == 0 ? ""
                        : StringDecoder.decode("", 58), keyShift));
            }
        } catch (JSONException ignored) {}
        // A missing key, or a value getBoolean rejects, reads as disabled.
        return false;
    }

    /**
     * Follows the same check-then-fetch pattern as readEnabled, but keys come from
     * StringDecoder.unmask with a salt rather than decode with a seed. The presence check uses -53
     * and the fetch uses 6.
     */
    public final boolean isSelected() {
        try {
            int salt = StringDecoder.salt();
            if (hasKey(StringDecoder.unmask(salt * 3 % salt == 0 ? ""
                    : StringDecoder.decode("", 110), -53))) {
                JSONObject data = this.json;
                int flag = Integer.parseInt("0");
                int check = 1;
                int factor;
                int divisor;
                if (flag != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    check = StringDecoder.salt();
                    factor = 4;
                    divisor = check;
                }
                return data.getBoolean(StringDecoder.unmask(check * factor % divisor != 0 ? StringDecoder.decode("", 103)
                        : "", 6));
            }
        } catch (JSONException ignored) {}
        return false;
    }

    /**
     * Same shape as isSelected, with 10 for the presence check and 517 for the fetch. A missing
     * key or rejected value gives false.
     */
    public final boolean isArchived() {
        try {
            int salt = StringDecoder.salt();
            if (hasKey(StringDecoder.unmask(salt * 4 % salt != 0 ? StringDecoder.unmask("", 90)
                    : "", 10))) {
                JSONObject data = this.json;
                int flag = Integer.parseInt("0");
                int check = 1;
                int factor;
                int divisor;
                if (flag != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    check = StringDecoder.salt();
                    factor = 3;
                    divisor = check;
                }
                return data.getBoolean(StringDecoder.unmask(check * factor % divisor != 0 ? StringDecoder.decode("", 120)
                        : "", 517));
            }
        } catch (JSONException ignored) {}
        return false;
    }
}
