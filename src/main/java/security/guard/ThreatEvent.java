/*
 * Bus events posted by ThreatReporter: DetectedThreat carries a title, message and event type for
 * one detected threat, while the shared NoThreat.NONE instance reports that none remains.
 * DetectedThreat compares by value over its three fields, hashes them in a matching order, and
 * prints them between decoded labels.
 */
package security.guard;

import kotlin.jvm.internal.Intrinsics;
import com.pridalia.coremodule.utils.DynatraceEventConstants;

import checks.Checks;
import strings.StringDecoder;

public abstract class ThreatEvent {

    public static final class DetectedThreat extends ThreatEvent {
        public final String title;
        public final String message;
        public final DynatraceEventConstants eventType;

        public DetectedThreat(final String title, final String message,
                       final DynatraceEventConstants eventType) {
            // The first two decoded strings are computed and dropped; the third is the label given
            // to Checks.requireNonNull with eventType. Title and message are stored unchecked, and
            // a zero key makes any of these % tests throw ArithmeticException.
            int key = StringDecoder.key();
            StringDecoder.decrypt(key * 4 % key != 0 ? StringDecoder.decode("", 78) : "", 108);
            int key1 = StringDecoder.key();
            StringDecoder.decrypt(key1 * 3 % key1 != 0 ? StringDecoder.decrypt("", 58) : "", 6);
            int key2 = StringDecoder.key();
            Checks.requireNonNull(StringDecoder.decrypt(key2 * 5 % key2 != 0 ? StringDecoder.decode("", 103) : "", 5), eventType);
            this.title = title;
            this.message = message;
            this.eventType = eventType;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DetectedThreat)) {
                return false;
            }

            DetectedThreat that = (DetectedThreat) o;
            // Integer.parseInt("0") is 0, so the else branch runs and ownTitle holds this.title
            // while that keeps the cast object.
            int parseInt = Integer.parseInt("0");
            String ownTitle = null;
            if (parseInt != 0) {
                that = null;
            } else {
                ownTitle = this.title;
            }

            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so null
            // titles or messages compare without throwing.
            if ((!Intrinsics.areEqual(ownTitle, that.title))) {
                return false;
            }
            if ((!Intrinsics.areEqual(this.message, that.message))) {
                return false;
            }
            // Event types must be the same reference, not merely equal.
            return eventType == that.eventType;
        }

        @Override
        public final int hashCode() {
            // Every flag test sees 0, so the result is (title.hashCode() * 31 +
            // message.hashCode()) * 31 + eventType.hashCode(); for hashes 1, 2 and 3 that gives
            // (31 + 2) * 31 + 3 = 1026. A null title, message or event type throws
            // NullPointerException here, unlike equals.
            String title = this.title;
            String flag = "0";
            int parseInt = Integer.parseInt("0");
            String pendingFlag = "0";
            int step;
            int hash;
            String nextFlag;
            if (parseInt != 0) {
                step = 7;
                hash = 1;
                nextFlag = "";
            } else {
                hash = title.hashCode();
                step = 14;
                nextFlag = "0";
            }
            int multiplier = 0;
            DynatraceEventConstants type = null;
            DetectedThreat self;
            if (step != 0) {
                // step starts at 14, so this branch runs and resets step to 0; the later += 12
                // makes it nonzero again, which is what sets multiplier to 31.
                hash *= 31;
                self = this;
                nextFlag = "0";
                step = 0;
            } else {
                step += 9;
                self = null;
            }
            if (Integer.parseInt(nextFlag) != 0) {
                step += 4;
                pendingFlag = nextFlag;
            } else {
                hash += self.message.hashCode();
                step += 12;
            }
            if (step != 0) {
                multiplier = 31;
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                hash *= multiplier;
                type = this.eventType;
            }
            return type.hashCode() + hash;
        }

        @Override
        public final String toString() {
            // Builds a prefix, the title, a separator, the message, a suffix, the event type and a
            // closing parenthesis, each label decoded from a string picked by a key divisibility
            // test.
            StringBuilder builder = new StringBuilder();
            int parseInt = Integer.parseInt("0");
            int lastKey = 1;
            int key;
            int divisor;
            int factor;
            if (parseInt != 0) {
                key = 1;
                divisor = 1;
                factor = 1;
            } else {
                key = StringDecoder.key();
                factor = 4;
                divisor = key;
            }
            int remainder = key * factor % divisor;
            int step = 15;
            String part;
            if (remainder == 0) {
                part = "";
            } else {
                part = StringDecoder.decode("", 15);
            }
            int parseInt1 = Integer.parseInt("0");
            String flag = "0";
            int state;
            String nextFlag;
            if (parseInt1 != 0) {
                state = 9;
                nextFlag = "";
            } else {
                // With parseInt("0") equal to 0 this branch always runs, and state 14 lets the
                // prefix and then the title be appended.
                part = StringDecoder.decrypt(part, 3717);
                state = 14;
                nextFlag = "0";
            }
            if (state != 0) {
                builder.append(part);
                part = this.title;
                nextFlag = "0";
            }
            int key1;
            if (Integer.parseInt(nextFlag) != 0) {
                key1 = 1;
            } else {
                builder.append(part);
                key1 = StringDecoder.key();
            }
            String separator;
            // Each later key test repeats the pattern: the remainder picks the decoder input, and
            // a zero key throws ArithmeticException.
            if (key1 * 5 % key1 == 0) {
                separator = "";
            } else {
                separator = StringDecoder.decode("", 64);
            }
            if (Integer.parseInt("0") != 0) {
                step = 7;
                flag = "";
            } else {
                separator = StringDecoder.decrypt(separator, -63);
            }
            if (step != 0) {
                builder.append(separator);
                separator = this.message;
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                builder.append(separator);
                lastKey = StringDecoder.key();
            }
            String suffix;
            if (lastKey * 5 % lastKey == 0) {
                suffix = "";
            } else {
                suffix = StringDecoder.decrypt("", 69);
            }
            int last;
            if (Integer.parseInt("0") != 0) {
                last = 12;
            } else {
                suffix = StringDecoder.decrypt(suffix, -43);
                last = 13;
            }
            DynatraceEventConstants type;
            if (last != 0) {
                builder.append(suffix);
                type = this.eventType;
            } else {
                type = null;
            }
            // StringBuilder.append(Object) writes "null" for a null type rather than throwing.
            return builder.append(type).append(')').toString();
        }
    }

    public static final class NoThreat extends ThreatEvent {
        /**
         * One shared instance; ThreatReporter posts this same object each time.
         */
        public static final NoThreat NONE = new NoThreat();
    }
}
