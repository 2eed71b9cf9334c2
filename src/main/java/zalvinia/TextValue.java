/*
 * Wraps one string as a value object: equality and hashCode both follow the wrapped string, and
 * toString puts a decoded prefix before it and closes with a parenthesis.
 */
package zalvinia;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class TextValue {
    public final String value;

    public TextValue(String value) {
        int seed = StringDecoder.opaqueSeed();
        StringDecoder.decrypt(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 54), 89);
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TextValue))
            return false;

        TextValue other = (TextValue) o;
        int flag = Integer.parseInt("0");
        String ownValue = null;
        if (flag != 0) {
            other = null;
        } else {
            ownValue = value;
        }

        // flag is 0, so ownValue holds this.value and other stays set; areEqual treats two null
        // values as equal.
        if (!Intrinsics.areEqual(ownValue, other.value))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field that equals compares, so equal instances share a hash; a null value
        // throws NullPointerException here.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int flag = Integer.parseInt("0");
        int factor = 1;
        int multiplier;
        int seed;
        if (flag != 0) {
            multiplier = 1;
            seed = 1;
        } else {
            factor = StringDecoder.opaqueKey();
            multiplier = 4;
            seed = factor;
        }
        String text;
        if (factor * multiplier % seed != 0) {
            text = StringDecoder.decrypt("", 68);
        } else {
            text = "";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 10;
        } else {
            // Integer.parseInt("0") is 0, so this branch always runs: text is decoded with key 123
            // and step becomes 3.
            text = StringDecoder.decode(text, 123);
            step = 3;
        }
        if (step != 0) {
            // step is 3, so the decoded prefix is appended first and text is swapped for value,
            // giving prefix, value, then ')'.
            builder.append(text);
            text = value;
        }
        return builder.append(text).append(')').toString();
    }
}
