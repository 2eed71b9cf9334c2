/*
 * Holds a label, an integer priority and a string tag as an immutable value whose equality, hash
 * and text form use those three fields. equals and hashCode cover the same fields in the same
 * order, so tags that compare equal also hash alike and can serve as map or set keys. toString
 * places the fields between decoded text pieces and ends with a closing parenthesis.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

/**
 * A labelled tag with a priority.
 */
public final class CacheTag {
    /**
     * The label.
     */
    public final CharSequence label;

    /**
     * The priority.
     */
    public final int priority;

    /**
     * The tag.
     */
    public final String tag;

    /**
     * Creates a new tag.
     *
     * @param label    the label.
     * @param priority the priority.
     * @param tag      the tag.
     */
    public CacheTag(final String label, final int priority, final String tag) {
        // The String argument is stored in a CharSequence field, so the label's equals and
        // hashCode used below are those of String, or the label is null.
        this.label = label;
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CacheTag)) {
            return false;
        }

        CacheTag other = (CacheTag) o;
        // Integer.parseInt("0") gives 0, so the else branch runs: value takes this tag's label and
        // other stays the cast argument.
        final int parsed = Integer.parseInt("0");
        CharSequence value = null;

        if (parsed != 0) {
            other = null;
        } else {
            value = label;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // label matches only another null label.
        if (!Intrinsics.areEqual(value, other.label)) {
            return false;
        }

        // Priority compares by value; the tag is then compared null-safely in the same way as the
        // label.
        if (this.priority != other.priority) {
            return false;
        }

        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        final CharSequence label = this.label;
        final int empty = 0;
        int result;

        // A null label contributes 0, which mirrors the null-safe label comparison in equals.
        if (label == null) {
            result = 0;
        } else {
            result = label.hashCode();
        }

        CacheTag self;

        if (Integer.parseInt("0") != 0) {
            self = null;
        } else {
            result *= 31;
            self = this;
        }

        // Since parseInt("0") is 0, result was already multiplied by 31, and the sum with the
        // priority hash is multiplied by 31 again.
        final int combined = (Integer.hashCode(self.priority) + result) * (Integer.parseInt("0") != 0 ? 0 : 31);
        final String tag = this.tag;

        // Example: label "a" (hash 97), priority 2 and a null tag give (97*31 + 2)*31 + 0 = 93279.
        return combined + (tag != null ? tag.hashCode() : empty);
    }

    @Override
    public final String toString() {
        // Appends a decoded prefix, the label, a second decoded prefix, the priority, a third
        // decoded piece, the tag and ')'; each decoded piece comes from StringDecoder with a key
        // computed just before it.
        final StringBuilder builder = new StringBuilder();
        final int parsed = Integer.parseInt("0");
        int step = 14;
        int lastSeed = 1;
        int firstStep;
        int firstKey;

        if (parsed != 0) {
            firstStep = 12;
            firstKey = 1;
        } else {
            // On the path taken, the first key is 2961 and step stays 14, so the seed branch below
            // runs.
            firstKey = 2961;
            firstStep = 14;
        }

        int firstSeed;
        int firstFactor;
        int firstDivisor;

        if (firstStep != 0) {
            firstSeed = StringDecoder.seed();
            firstFactor = 5;
            firstDivisor = firstSeed;
        } else {
            firstSeed = 1;
            firstDivisor = 1;
            firstFactor = 1;
        }

        final String labelPrefix = StringDecoder.decode(firstSeed * firstFactor % firstDivisor != 0
                ? StringDecoder.decodeVariant("", 78) : "", firstKey);
        final int parsedAgain = Integer.parseInt("0");
        String tagFlag = "0";
        CharSequence labelValue;
        String priorityFlag;

        if (parsedAgain != 0) {
            labelValue = null;
            priorityFlag = "0";
        } else {
            builder.append(labelPrefix);
            labelValue = this.label;
            step = 11;
            priorityFlag = "0";
        }

        int dividend = 256;
        int divisor;

        if (step != 0) {
            builder.append((Object) labelValue);
            dividend = 864;
            divisor = 152;
            priorityFlag = "0";
        } else {
            divisor = 256;
        }

        int secondSeed;
        int secondDivisor;
        int secondKey;

        if (Integer.parseInt(priorityFlag) != 0) {
            secondSeed = 1;
            secondDivisor = 1;
            secondKey = 1;
        } else {
            // secondKey is 864 / 152, which is 5 by integer division.
            secondKey = dividend / divisor;
            secondSeed = StringDecoder.seed();
            secondDivisor = secondSeed;
        }

        int priorityStep = 3;
        final String priorityPrefix = StringDecoder.decode(secondSeed * 3 % secondDivisor != 0
                ? StringDecoder.decodeVariant("", 111) : "", secondKey);
        int priorityValue;

        if (Integer.parseInt("0") != 0) {
            priorityStep = 15;
            tagFlag = "";
            priorityValue = 1;
        } else {
            builder.append(priorityPrefix);
            priorityValue = this.priority;
        }

        int keyBase = 0;
        int keyOffset;

        if (priorityStep != 0) {
            builder.append(priorityValue);
            keyBase = 85;
            keyOffset = 49;
            tagFlag = "0";
        } else {
            keyOffset = 0;
        }

        int thirdSeed;
        int thirdKey;

        if (Integer.parseInt(tagFlag) != 0) {
            thirdSeed = 1;
            thirdKey = 1;
        } else {
            thirdSeed = StringDecoder.seed();
            // thirdKey is 85 + 49 = 134.
            thirdKey = keyBase + keyOffset;
            lastSeed = thirdSeed;
        }

        String tagText = StringDecoder.decode(lastSeed * 2 % thirdSeed == 0 ? ""
                : StringDecoder.decode("", 37), thirdKey);

        if (Integer.parseInt("0") == 0) {
            builder.append(tagText);
            tagText = this.tag;
        }

        // tagText holds this.tag at this point; StringBuilder appends a null tag as "null".
        return builder.append(tagText).append(')').toString();
    }
}
