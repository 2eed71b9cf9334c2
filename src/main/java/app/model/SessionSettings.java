/*
 * Reads session capture options from the JSON held by CaptureSettings, in two styles. Most int
 * getters build a key through StringDecoder and pass it, with the inherited documentType, to the
 * static resolveValue to get a per-type value. They then hand that value, two fixed integers and a
 * second key to the inherited compute. The string and nested readers instead test json for a key
 * and fetch it directly, returning an empty string or null when it is absent or a JSONException
 * occurs. readLevel can be short-circuited through the public resolved and fallback fields.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;
import strings.StringDecoder;

public final class SessionSettings extends CaptureSettings {

    /**
     * When true, readLevel returns fallback without any JSON lookup. The field is public and not
     * final, so callers outside this class can set it.
     */
    public boolean resolved;

    /**
     * Value readLevel reports while resolved is true. It starts at 2.
     */
    public int fallback = 2;

    static {
        // Decoder calls whose results are not used
        int first = StringDecoder.salt();
        // Runs once, when the class is initialized. An exception from any of these calls would
        // surface as ExceptionInInitializerError, and later uses of the class would then fail.
        StringDecoder.unmask(first * 4 % first != 0 ? StringDecoder.unmask("", 56) : "", 5);
        int second = StringDecoder.salt();
        StringDecoder.unmask(second * 4 % second == 0 ? ""
                : StringDecoder.decode("",
                48), 1131);
        int third = StringDecoder.salt();
        StringDecoder.unmask(third * 2 % third != 0 ? StringDecoder.unmask("", 48) : "", -94);
        int fourth = StringDecoder.salt();
        StringDecoder.unmask(fourth * 4 % fourth == 0 ? ""
                : StringDecoder.decode("", 102), 17);
        int fifth = StringDecoder.salt();
        StringDecoder.unmask(fifth * 3 % fifth == 0 ? "" : StringDecoder.decode("", 125),
                1705);
        int sixth = StringDecoder.salt();
        StringDecoder.unmask(sixth * 5 % sixth != 0 ? StringDecoder.decode("", 9) : "", 32);
    }

    /** Smallest picture width wanted; its key was not kept, like every stripped key. */
    public final int getTargetWidth() {
        // Unlike the other int getters, both the key for resolveValue and the last compute
        // argument are literals rather than StringDecoder output. compute receives 0 and
        // Integer.MAX_VALUE as its first two arguments.
        return compute(0, Integer.MAX_VALUE, resolveValue("", documentType), "");
    }

    public final boolean isLevelTwo() {
        // Goes through readLevel, so with resolved set and fallback left at 2 this returns true
        // without touching the JSON.
        return readLevel() == 2;
    }

    public SessionSettings(JSONObject obj) {
        // super(obj) must come first. The decoder calls after it discard their results, so
        // construction leaves resolved false and fallback at 2.
        super(obj);
        int first = StringDecoder.seed();
        StringDecoder.decode(first * 2 % first == 0 ? "" : StringDecoder.decode("", 54), 26);
        int second = StringDecoder.seed();
        StringDecoder.decode(second * 4 % second != 0
                ? StringDecoder.unmask("",
                102) : "", 4);
    }

    /**
     * Static, so it hides CaptureSettings.resolveValue rather than overriding it, and unqualified
     * calls in this class bind to this version. The switch on hashCode narrows the key to one
     * candidate and the equals check confirms it. A different key that shares one of these hashes
     * keeps index -1 and is passed on to the superclass.
     */
    public static int resolveValue(String key, DocumentType documentType) {
        int index = -1;
        int zero = 0;
        int one = 1;
        switch (key.hashCode()) {
            case -2030350663:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unmask("", 75)
                            : "", 101))) {
                        index = 5;
                    }
                    break;
                }
            case -1212687222:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unmask("", 93)
                            : "", 1595))) {
                        index = 2;
                    }
                    break;
                }
            case -1101605110:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                            : StringDecoder.decode("", 34), 65))) {
                        index = 1;
                    }
                    break;
                }
            case 567719555:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 54) : "", 41))) {
                        index = 4;
                    }
                    break;
                }
            case 999236589:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unmask("", 52)
                            : "", -53))) {
                        index = 3;
                    }
                    break;
                }
            case 1897005461:
                {
                    int seed = StringDecoder.seed();
                    if (key.equals(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                            : StringDecoder.unmask("", 43), 3))) {
                        index = 0;
                    }
                    break;
                }
            default:
                break;
        }
        // Maps the matched index to a value: 0 gives 4, 1 gives 10000, and both 2 and 3 give 0.
        // Indexes 4 and 5 depend on documentType, and anything else, including -1, is delegated to
        // the superclass.
        if (index != 0) {
            if (index != 1) {
                if (index != 2 && index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return CaptureSettings.resolveValue(key, documentType);
                        }
                        // Index 5 yields 1 only when documentType is neither isAnyKind nor
                        // isExactDelta, and 0 otherwise. This path and the index 4 path are the
                        // only ones here that dereference documentType, so a null type throws only
                        // on them.
                        return !documentType.isAnyKind() && !documentType.isExactDelta() ? 1 : zero;
                    }
                    // Index 4: a type for which isExactOmicron is true gets 1; any other type gets
                    // 2.
                    return !documentType.isExactOmicron() ? 2 : one;
                }
                return 0;
            }
            return 10000;
        }
        return 4;
    }

    public final int readFirstValue() {
        int flag = Integer.parseInt("0");
        int dividend = 256;
        int stage;
        DocumentType type;
        int divisor;
        if (flag != 0) {
            stage = 5;
            type = null;
            divisor = 256;
        } else {
            type = documentType;
            dividend = 964;
            divisor = 183;
            stage = 8;
        }
        int shift;
        int seed;
        if (stage != 0) {
            // Flag is 0, so dividend and divisor are 964 and 183. Integer division gives 5,
            // remainder 49, and the key is decoded with 5.
            shift = dividend / divisor;
            seed = StringDecoder.seed();
        } else {
            seed = 1;
            shift = 1;
        }
        String key = StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("",
                90), shift);
        // The resolved value for that key and documentType becomes compute's third argument, with
        // 0 and 1 as the first two.
        int value = Integer.parseInt("0") != 0 ? 1 : resolveValue(key, type);
        int check;
        int factor;
        if (Integer.parseInt("0") != 0) {
            check = 1;
            factor = 1;
        } else {
            check = StringDecoder.seed();
            factor = 4;
        }
        return compute(0, 1, value,
                StringDecoder.decode(factor * check % check != 0 ? StringDecoder.decode("", 3)
                : "", 3));
    }

    public final int getFocusStrategy() {
        String digits = "0";
        int flag = Integer.parseInt("0");
        int minuend = 0;
        int step = 9;
        DocumentType type;
        int subtrahend;
        int stage;
        if (flag != 0) {
            type = null;
            subtrahend = 0;
            stage = 9;
        } else {
            type = documentType;
            minuend = 14;
            subtrahend = 27;
            stage = 6;
        }
        int shift;
        int seed;
        if (stage != 0) {
            // 14 - 27 gives -13, so decode receives a negative second argument for this key.
            shift = minuend - subtrahend;
            seed = StringDecoder.seed();
        } else {
            shift = 1;
            seed = 1;
        }
        String key = StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : StringDecoder.unmask("", 43), shift);
        String empty;
        int value;
        if (Integer.parseInt("0") != 0) {
            empty = "";
            step = 4;
            value = 1;
        } else {
            value = resolveValue(key, type);
            empty = "";
        }
        int keyShift;
        // step keeps its initial 9 because the branch assigning 4 is not taken. keyShift is
        // therefore 567 and digits stays "0".
        if (step != 0) {
            keyShift = 567;
        } else {
            digits = empty;
            keyShift = 1;
        }
        int check;
        int factor;
        if (Integer.parseInt(digits) != 0) {
            check = 1;
            factor = 1;
        } else {
            check = StringDecoder.seed();
            factor = 2;
        }
        // compute receives 1 and 4 along with the value resolved above.
        return compute(1, 4, value, StringDecoder.decode(factor * check % check != 0 ? StringDecoder.unmask("", 49) : "", keyShift));
    }

    public final int readLevel() {
        // Short-circuit: once resolved is set, the JSON, documentType and StringDecoder are not
        // consulted at all.
        if (resolved) {
            return fallback;
        }
        String digits = "0";
        int stage;
        int multiplicand;
        DocumentType type;
        int multiplier;
        if (Integer.parseInt("0") != 0) {
            stage = 11;
            multiplicand = 0;
            type = null;
            multiplier = 1;
        } else {
            type = documentType;
            multiplicand = 15;
            multiplier = 5;
            stage = 12;
        }
        int shift;
        int seed;
        int divisor;
        if (stage != 0) {
            // 15 * 5 gives 75, which is used both for the key passed to resolveValue and, through
            // keyShift, for the key passed to compute.
            shift = multiplicand * multiplier;
            seed = StringDecoder.seed();
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            shift = 1;
        }
        int remainder = seed * 3 % divisor;
        String blank = "";
        String key = StringDecoder.decode(remainder != 0 ? StringDecoder.decode("", 63)
                : "", shift);
        int flag = Integer.parseInt("0");
        int factor = 4;
        String empty;
        int value;
        int nextStage;
        if (flag != 0) {
            empty = "";
            value = 1;
            nextStage = 4;
        } else {
            value = resolveValue(key, type);
            empty = "";
            nextStage = 12;
        }
        int keyShift;
        if (nextStage != 0) {
            keyShift = 75;
        } else {
            digits = empty;
            keyShift = 1;
        }
        int check;
        int checkDivisor;
        // nextStage is 12, so digits is still "0" here. This branch takes a fresh seed and keeps
        // factor at 4.
        if (Integer.parseInt(digits) != 0) {
            check = 1;
            checkDivisor = 1;
            factor = 1;
        } else {
            check = StringDecoder.seed();
            checkDivisor = check;
        }
        // compute receives 1 and 2 with the value resolved for documentType.
        return compute(1, 2, value, StringDecoder.decode(check * factor % checkDivisor != 0 ? StringDecoder.decode("", 12) : blank, keyShift));
    }

    /**
     * Returns null when the key is absent or when any JSONException is thrown inside the try. That
     * covers both the getString call and the NestedSettings construction, so callers must handle
     * null.
     */
    public final NestedSettings readNested() {
        try {
            int flag = Integer.parseInt("0");
            int seed = 1;
            int shift;
            if (flag != 0) {
                shift = 1;
            } else {
                seed = StringDecoder.seed();
                shift = 163;
            }
            if (hasKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unmask("", 76)
                    : "", shift))) {
                int check;
                // The fetch key is built with 4, while the presence check used 163.
                return new NestedSettings(json.getString(StringDecoder.decode((check = StringDecoder.seed()) * 5 % check != 0 ? StringDecoder.decode("", 86)
                        : "", 4)));
            }
        } catch (JSONException ignored) { }
        return null;
    }

    /**
     * Tests json.has directly rather than hasKey. Both the test and the fetch build their keys by
     * unmask with 3.
     */
    public final String readLabel() {
        try {
            JSONObject data = this.json;
            int check = StringDecoder.salt();
            int remainder = check * 2 % check;
            String blank = "";
            if (data.has(StringDecoder.unmask(remainder != 0 ? StringDecoder.decode("", 61) : "",
                    3))) {
                JSONObject source = this.json;
                int flag = Integer.parseInt("0");
                int salt = 1;
                int factor;
                int divisor;
                if (flag != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    salt = StringDecoder.salt();
                    factor = 5;
                    divisor = salt;
                }
                return source.getString(StringDecoder.unmask(salt * factor % divisor != 0
                        ? StringDecoder.decode("",
                        115) : blank, 3));
            }
        } catch (JSONException ignored) { }
        // Reached when the key is absent or getString throws a JSONException.
        return "";
    }

    /**
     * Same shape as readLabel, but keys come from decode with a seed. The presence test uses 32
     * and the fetch uses 51, so the two keys are built from different arguments.
     */
    public final String readAlias() {
        try {
            JSONObject data = this.json;
            int flag = Integer.parseInt("0");
            int factor = 2;
            int check = 1;
            int stage;
            int shift;
            if (flag != 0) {
                stage = 5;
                shift = 1;
            } else {
                shift = 32;
                stage = 2;
            }
            int seed;
            int divisor;
            int multiplier;
            if (stage != 0) {
                seed = StringDecoder.seed();
                divisor = seed;
                multiplier = 2;
            } else {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            }
            if (data.has(StringDecoder.decode(seed * multiplier % divisor != 0
                    ? StringDecoder.decode("",
                    104) : "", shift))) {
                JSONObject source = this.json;
                int nextStage;
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    nextStage = 4;
                    keyShift = 1;
                } else {
                    keyShift = 51;
                    nextStage = 9;
                }
                int checkDivisor;
                if (nextStage != 0) {
                    // nextStage is 9, so check takes a fresh seed while factor keeps its initial
                    // 2.
                    check = StringDecoder.seed();
                    checkDivisor = check;
                } else {
                    checkDivisor = 1;
                    factor = 1;
                }
                return source.getString(StringDecoder.decode(check * factor % checkDivisor == 0 ? "" : StringDecoder.unmask("", 85), keyShift));
            }
        } catch (JSONException ignored) { }
        return "";
    }

    /**
     * Unlike the other int getters, both keys here pass through unmask twice: once when chosen by
     * the salt test and again with a fixed argument.
     */
    public final int getTorchMode() {
        int flag = Integer.parseInt("0");
        int salt = 1;
        DocumentType type;
        int check;
        if (flag != 0) {
            type = null;
            check = 1;
        } else {
            type = documentType;
            check = StringDecoder.salt();
        }
        String key;
        if (check * 2 % check != 0) {
            key = StringDecoder.unmask("", 19);
        } else {
            key = "";
        }
        int stage;
        String digits;
        if (Integer.parseInt("0") != 0) {
            stage = 15;
            digits = "";
        } else {
            // The key chosen above is fed back into unmask with -44, so resolveValue receives the
            // output of this second transform.
            key = StringDecoder.unmask(key, -44);
            stage = 11;
            digits = "0";
        }
        int value;
        if (stage != 0) {
            // digits is reset to "0" here, so the following branch takes a fresh salt and sets
            // factor to 3.
            value = resolveValue(key, type);
            digits = "0";
        } else {
            value = 1;
        }
        int factor;
        if (Integer.parseInt(digits) != 0) {
            factor = 1;
        } else {
            salt = StringDecoder.salt();
            factor = 3;
        }
        String label;
        if (factor * salt % salt != 0) {
            label = StringDecoder.unmask("", 23);
        } else {
            label = "";
        }
        // compute receives 0 and 2, the resolved value, and the label after a further unmask with
        // 39.
        return compute(0, 2, value, Integer.parseInt("0") == 0 ? StringDecoder.unmask(label, 39) : label);
    }

    public final int readCount() {
        String digits = "0";
        int flag = Integer.parseInt("0");
        int dividend = 256;
        int stage;
        DocumentType type;
        int divisor;
        if (flag != 0) {
            stage = 15;
            type = null;
            divisor = 256;
        } else {
            type = documentType;
            dividend = 1529;
            divisor = 246;
            stage = 2;
        }
        int shift;
        int seed;
        if (stage != 0) {
            // Flag is 0, so dividend and divisor are 1529 and 246. Integer division gives 6,
            // remainder 53, and the key is decoded with 6.
            shift = dividend / divisor;
            seed = StringDecoder.seed();
        } else {
            seed = 1;
            shift = 1;
        }
        int keyShift = 3;
        String key = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 117), shift);
        int nextStage;
        String empty;
        int value;
        if (Integer.parseInt("0") != 0) {
            nextStage = 13;
            empty = "";
            value = 1;
        } else {
            value = resolveValue(key, type);
            empty = "";
            nextStage = 10;
        }
        // nextStage is 10 on the path taken, so keyShift keeps its initial 3 and digits stays "0".
        if (nextStage == 0) {
            digits = empty;
            keyShift = 1;
        }
        int check;
        int factor;
        if (Integer.parseInt(digits) != 0) {
            check = 1;
            factor = 1;
        } else {
            // compute then receives 0 and 1, the same pair readFirstValue uses, with the value
            // resolved for documentType.
            check = StringDecoder.seed();
            factor = 4;
        }
        return compute(0, 1, value,
                StringDecoder.decode(factor * check % check == 0 ? ""
                : StringDecoder.unmask("", 71), keyShift));
    }
}
