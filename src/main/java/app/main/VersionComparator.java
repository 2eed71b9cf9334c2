/*
 * Compares two version strings part by part and returns -1, 0 or 1, like a comparator. Each string
 * is split with a Kotlin Regex, and trailing empty parts are dropped. The resulting arrays are
 * then compared as integers from the left, and the first unequal pair decides the result. If every
 * shared part is equal, the string with more parts counts as greater. A part that Integer.valueOf
 * cannot parse stops the comparison: the error is reported through DynatraceUtils and 1 is
 * returned.
 */
package app.main;

import checks.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import com.pridalia.coremodule.utils.DynatraceUtils;
import strings.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class VersionComparator {

    /**
     * Starting value of the error message; the catch path replaces it before logging, so the
     * DynatraceUtils constant is what gets reported.
     */
    public static final String TAG = VersionComparator.class.getSimpleName();
    public static final VersionComparator INSTANCE = new VersionComparator();

    /**
     * Example: parts ["1","2","0"] against ["1","2"] match on both shared positions, so result is
     * 0 and the longer first array gives 1. Trailing "0" parts are kept because only empty strings
     * are trimmed.
     */
    public static int compareVersions(String version1, String version2) {
        int seed = StringDecoder.predicateValue();
        StringDecoder.decrypt(seed * 2 % seed != 0 ? StringDecoder.decode("", 60) : "", 236);
        int seed1 = StringDecoder.predicateValue();
        StringDecoder.decrypt(seed1 * 5 % seed1 == 0 ? "" : StringDecoder.decrypt("", 45), 79);
        int seed2;
        Regex splitter1 = new Regex(StringDecoder.decrypt((seed2 = StringDecoder.predicateValue()) * 3 % seed2 == 0 ? ""
                : StringDecoder.decrypt("", 111), -58));
        // guardText is still "0" when the catch block reads it, which is what makes that block
        // pick the Dynatrace message.
        String guardText = "0";
        int guard = Integer.parseInt("0");
        String guardTextCopy = "0";
        // Returned when the loop finds no difference and version1 has more parts.
        int greater = 1;
        String splitGuard1;
        int limit1;
        int branch1;
        // guard is 0, so splitter1 stays set and limit1 is 0, which makes Regex.split return every
        // part with no limit.
        if (guard != 0) {
            splitGuard1 = "";
            splitter1 = null;
            limit1 = 1;
            branch1 = 9;
        } else {
            branch1 = 3;
            splitGuard1 = "0";
            limit1 = 0;
        }
        List parts1;
        if (branch1 != 0) {
            parts1 = splitter1.split(version1, limit1);
            splitGuard1 = "0";
        } else {
            parts1 = null;
        }
        if (Integer.parseInt(splitGuard1) != 0) {
            parts1 = null;
        }
        // drop trailing empty parts
        Collection trimmed1;
        // Walks back from the end until a non-empty part is found. For example, ["1","2","",""]
        // stops at "2" with nextIndex 1, so take keeps two items, ["1","2"]. If the list is empty
        // or every part is empty, trimmed1 is the empty list.
        found1: {
            empty1: {
                if (!parts1.isEmpty()) {
                    ListIterator iterator = parts1.listIterator(parts1.size());
                    Object part;
                    do {
                        if (!iterator.hasPrevious()) {
                            break empty1;
                        }
                        part = iterator.previous();
                    } while ((Integer.parseInt("0") != 0 ? null : (String) part).length() == 0);
                    trimmed1 = CollectionsKt.take(parts1, iterator.nextIndex() + 1);
                    break found1;
                }
            }
            trimmed1 = CollectionsKt.emptyList();
        }
        Integer.parseInt("0");
        Object[] array1 = trimmed1.toArray(new String[0]);
        if (array1 == null) {
            int seed3;
            throw new NullPointerException(StringDecoder.decrypt((seed3 = StringDecoder.predicateValue()) * 5 % seed3 == 0
                    ? ""
                    : StringDecoder.decrypt("", 92), 20));
        }
        String[] components1 = (String[]) array1;
        int seed4;
        // version2 goes through the same split and trailing-empty trim as version1.
        Regex splitter2 = new Regex(StringDecoder.decrypt((seed4 = StringDecoder.predicateValue()) * 2 % seed4 == 0 ? "" : StringDecoder.decrypt("", 87),
                104));
        String splitGuard2;
        int limit2;
        int branch2;
        if (Integer.parseInt("0") != 0) {
            splitGuard2 = "";
            splitter2 = null;
            limit2 = 1;
            branch2 = 6;
        } else {
            splitGuard2 = "0";
            limit2 = 0;
            branch2 = 8;
        }
        List parts2;
        if (branch2 != 0) {
            parts2 = splitter2.split(version2, limit2);
            splitGuard2 = "0";
        } else {
            parts2 = null;
        }
        if (Integer.parseInt(splitGuard2) != 0) {
            parts2 = null;
        }
        // drop trailing empty parts
        Collection trimmed2;
        found2: {
            empty2: {
                if (!parts2.isEmpty()) {
                    ListIterator iterator = parts2.listIterator(parts2.size());
                    Object part;
                    do {
                        if (!iterator.hasPrevious()) {
                            break empty2;
                        }
                        part = iterator.previous();
                    } while ((Integer.parseInt("0") != 0 ? null : (String) part).length() == 0);
                    trimmed2 = CollectionsKt.take(parts2, iterator.nextIndex() + 1);
                    break found2;
                }
            }
            trimmed2 = CollectionsKt.emptyList();
        }
        Integer.parseInt("0");
        Object[] array2 = trimmed2.toArray(new String[0]);
        if (array2 == null) {
            int seed5;
            throw new NullPointerException(StringDecoder.decrypt((seed5 = StringDecoder.predicateValue()) * 3 % seed5 != 0 ? StringDecoder.decode("", 88)
                    : "",
                    27));
        }
        String[] components2 = (String[]) array2;
        int length1;
        int length2;
        if (Integer.parseInt("0") != 0) {
            length1 = 1;
            length2 = 1;
        } else {
            length1 = components1.length;
            length2 = components2.length;
        }
        // Only the first min positions are compared pairwise; any remaining difference in length
        // is settled by the return below.
        int min = Math.min(length1, length2);
        int i = 0;
        while (true) {
            int result;
            if (i < min) {
                int next = i + 1;
                try {
                    // Integer.valueOf throws NumberFormatException for a part that is not a
                    // decimal int. Examples are an empty part that was not at the end, a part with
                    // letters, or a number above Integer.MAX_VALUE.
                    Integer num1 = Integer.valueOf(components1[i]);
                    Integer num2 = Integer.valueOf(components2[i]);
                    int seed6 = StringDecoder.predicateValue();
                    Checks.checkNotNull(StringDecoder.decrypt(seed6 * 4 % seed6 == 0 ? "" : StringDecoder.decode("", 31), 39),
                            num1);
                    int value1 = num1;
                    int seed7 = StringDecoder.predicateValue();
                    Checks.checkNotNull(StringDecoder.decrypt(seed7 * 4 % seed7 == 0 ? ""
                            : StringDecoder.decode("", 30), 4), num2);
                    // Numeric comparison, so "2" against "10" gives 2 < 10 and -1, unlike text
                    // order.
                    if (value1 < num2.intValue()) {
                        result = -1;
                    } else {
                        // Equal parts move i to the next position and the loop continues; only a
                        // greater first part reaches result = 1.
                        if (num1.intValue() <= num2.intValue()) {
                            i = next;
                            continue;
                        }
                        result = 1;
                    }
                } catch (NumberFormatException e) {
                    String message = TAG;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("0") != 0) {
                        divisor = 1;
                        factor = 1;
                    } else {
                        divisor = StringDecoder.predicateValue();
                        factor = 5;
                    }
                    String encoded = factor * divisor % divisor == 0 ? "" : StringDecoder.decrypt("", 54);
                    int state;
                    if (Integer.parseInt("0") != 0) {
                        state = 7;
                        guardTextCopy = "";
                    } else {
                        StringDecoder.decrypt(encoded, 369);
                        state = 6;
                    }
                    int counter;
                    if (state != 0) {
                        counter = 0;
                    } else {
                        counter = state + 9;
                        guardText = guardTextCopy;
                    }
                    // guardText is "0" here, so message becomes the Dynatrace NFE constant and
                    // counter becomes 14. The error call below therefore runs before the exception
                    // is recorded.
                    if (Integer.parseInt(guardText) != 0) {
                        counter += 8;
                    } else {
                        message = DynatraceUtils.DYNATRACE_ERROR_MESSAGE_BYPASS_APP_UPGRADE_NFE;
                        counter += 14;
                    }
                    if (counter != 0) {
                        DynatraceUtils.error(message, null, null);
                    }
                    DynatraceUtils.exception(e);
                    // An unparsable part in either string returns 1, so the caller sees version1
                    // as greater whichever string held the bad part.
                    return 1;
                }
            } else {
                // All min shared positions matched.
                result = 0;
            }
            // When result is 0 and the lengths differ, fewer parts in version1 gives -1 and more
            // gives 1; equal lengths give 0. A non-zero result from the loop is returned
            // unchanged.
            return result == 0 && components1.length != components2.length ? components1.length <= components2.length ? -1 : greater : result;
        }
    }
}
