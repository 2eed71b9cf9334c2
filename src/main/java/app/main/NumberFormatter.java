/*
 * Turns numbers and strings into display text. formatAmount splits an amount into millions,
 * thousands, units and cents, writes each nonzero count followed by a label, and adds a sign
 * marker for negatives. forAccessibility and spaceOutCharacters each rewrite a string in one pass
 * over its characters. The static methods use no instance state; the constructor only stores a
 * DateFormatter.
 */
package app.main;

import checks.Checks;
import strings.StringDecoder;
import format.TextFormatter;

public final class NumberFormatter {
    /**
     * Set by the constructor; none of the static methods read it.
     */
    public DateFormatter dateFormatter;

    public NumberFormatter(DateFormatter dateFormatter) {
        int seed = StringDecoder.seed();
        Checks.checkParameterNotNull(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 121)
                : "", 6), dateFormatter);
        this.dateFormatter = dateFormatter;
    }

    public static String formatAmount(double amount) {
        StringBuilder builder = new StringBuilder();
        int prefixNonce = StringDecoder.nonce();
        // The prefix is written before any sign marker or digits.
        builder.append(StringDecoder.unscramble(prefixNonce * 2 % prefixNonce == 0 ? "" : StringDecoder.unscramble("", 123), 65));
        int roundFlag = 10;
        // A negative amount gets a marker and is then handled as positive, so -12.5 gives the
        // marker followed by the parts for 12.5.
        if (amount < 0.0) {
            int signNonce = StringDecoder.nonce();
            builder.append(StringDecoder.unscramble(signNonce * 5 % signNonce != 0 ? StringDecoder.unscramble("", 110) : "", 10));
            amount = -amount;
        }
        // The cast truncates toward zero. Values above Integer.MAX_VALUE are clamped to it, so the
        // group counts stop growing beyond roughly 2.1 billion.
        int wholeAmount = (int) amount;
        int guard = Integer.parseInt("0");
        int centsNonce = 1;
        int millionDivisor;
        int whole;
        if (guard != 0) {
            millionDivisor = 1;
            whole = 1;
        } else {
            whole = wholeAmount;
            millionDivisor = 1000000;
        }
        // Worked example: for 1234567.89, millions is 1.
        int millions = wholeAmount / millionDivisor;
        // A zero group is left out entirely, so 5000007 gets millions and units but no thousands
        // part.
        if (millions > 0) {
            builder.append(millions);
            int millionsNonce;
            int millionsFactor;
            if (Integer.parseInt("0") != 0) {
                millionsNonce = 1;
                millionsFactor = 1;
            } else {
                millionsNonce = StringDecoder.nonce();
                millionsFactor = 3;
            }
            builder.append(StringDecoder.unscramble(millionsFactor * millionsNonce % millionsNonce == 0 ? "" : StringDecoder.unscramble("", 22), 32));
        }
        int millionsPart = Integer.parseInt("0") != 0 ? millions : millions * 1000000;
        int thousandMultiplier = 1000;
        // In the example, (1234567 - 1000000) / 1000 gives 234.
        int thousands = (whole - millionsPart) / 1000;
        int centsFactor = 4;
        if (thousands > 0) {
            builder.append(thousands);
            int thousandsNonce;
            int thousandsFactor;
            if (Integer.parseInt("0") != 0) {
                thousandsNonce = 1;
                thousandsFactor = 1;
            } else {
                thousandsNonce = StringDecoder.nonce();
                thousandsFactor = 4;
            }
            builder.append(StringDecoder.unscramble(thousandsFactor * thousandsNonce % thousandsNonce == 0 ? ""
                    : StringDecoder.unscramble("", 88), 4));
        }
        int remainderBranch;
        if (Integer.parseInt("0") != 0) {
            remainderBranch = 12;
        } else {
            // millions now holds its value in units (1000000 in the example), so the subtraction
            // below removes the millions part.
            millions *= 1000000;
            remainderBranch = 13;
        }
        int belowMillions;
        if (remainderBranch != 0) {
            belowMillions = whole - millions;
        } else {
            thousandMultiplier = 256;
            thousands = millions;
            belowMillions = whole;
        }
        // In the example, 234567 - 234 * 1000 gives 567.
        int units = belowMillions - thousands * thousandMultiplier;
        if (units > 0) {
            builder.append(units);
        }
        // The unit label is chosen on the whole amount, with one branch for exactly 1 and another
        // for larger values. A whole amount of 0, as in 0.45, adds no unit label.
        if (whole > 0) {
            int unitNonce = StringDecoder.nonce();
            int unitCheck = unitNonce * 3 % unitNonce;
            int unitShift;
            String encoded;
            String unitName;
            if (whole == 1) {
                if (unitCheck == 0) {
                    unitName = "";
                } else {
                    unitShift = 95;
                    encoded = "";
                    unitName = StringDecoder.unscramble(encoded, unitShift);
                }
            } else if (unitCheck == 0) {
                unitName = "";
            } else {
                unitShift = 108;
                encoded = "";
                unitName = StringDecoder.unscramble(encoded, unitShift);
            }
            builder.append(StringDecoder.unscramble(unitName, 45));
        }
        int centsScale;
        if (Integer.parseInt("0") != 0) {
            roundFlag = 11;
            centsScale = 0;
        } else {
            // amount now keeps only the fractional part, about 0.89 in the example.
            amount -= (double) whole;
            centsScale = 100;
        }
        // Rounding absorbs floating-point error; for example, 0.29 * 100 evaluates to
        // 28.999999999999996 and rounds to 29.
        int cents = (int) (roundFlag != 0 ? Math.round(amount * centsScale) : 0L);
        // Zero cents writes nothing, so 3.00 ends after the unit label.
        if (cents > 0) {
            builder.append(cents);
            String centsLabel;
            int centsShift;
            // Exactly one cent takes a separate label branch from every other count.
            if (cents == 1) {
                if (Integer.parseInt("0") != 0) {
                    centsFactor = 1;
                } else {
                    centsNonce = StringDecoder.nonce();
                }
                centsLabel = centsFactor * centsNonce % centsNonce != 0 ? StringDecoder.decode("", 69) : "";
                centsShift = 235;
            } else {
                int pluralFactor;
                if (Integer.parseInt("0") != 0) {
                    pluralFactor = 1;
                } else {
                    centsNonce = StringDecoder.nonce();
                    pluralFactor = 2;
                }
                centsLabel = pluralFactor * centsNonce % centsNonce == 0 ? "" : StringDecoder.unscramble("", 86);
                centsShift = 23;
            }
            builder.append(StringDecoder.unscramble(centsLabel, centsShift));
        }
        String result = builder.toString();
        int resultNonce = StringDecoder.nonce();
        Checks.checkExpressionNotNull(StringDecoder.unscramble(resultNonce * 5 % resultNonce == 0 ? "" : StringDecoder.unscramble("", 123), 138), result);
        return result;
    }

    /**
     * Copies text, replacing each '>' with a decoded replacement and keeping every other
     * character. The text is passed to TextFormatter.checkArgument before use, and an empty input
     * yields an empty string.
     */
    public static String forAccessibility(String text) {
        int inputSeed = StringDecoder.seed();
        StringBuilder builder;
        if (TextFormatter.checkArgument(inputSeed * 2 % inputSeed == 0 ? "" : StringDecoder.unscramble("", 41), 3, text, "0")
                != 0) {
            builder = null;
        } else {
            builder = new StringBuilder();
        }
        char[] chars = text.toCharArray();
        int charsSeed = StringDecoder.seed();
        Checks.checkExpressionNotNull(StringDecoder.decode(charsSeed * 4 % charsSeed != 0 ? StringDecoder.decode("", 71)
                : "", 1071), chars);
        int index = 0;
        int length = chars.length;
        // The index is advanced before the '>' branch, so the continue cannot revisit the same
        // character.
        while (index < length) {
            char ch = chars[index];
            index++;
            if (ch == '>') {
                int replacementSeed = StringDecoder.seed();
                builder.append(StringDecoder.decode(replacementSeed * 4 % replacementSeed == 0 ? ""
                        : StringDecoder.unscramble("", 57), 2109));
                continue;
            }
            builder.append(ch);
        }
        String result = builder.toString();
        int resultSeed = StringDecoder.seed();
        Checks.checkExpressionNotNull(StringDecoder.decode(resultSeed * 4 % resultSeed != 0 ? StringDecoder.decode("", 49)
                : "", 6), result);
        return result;
    }

    /**
     * Appends a space after every character, so "ab" becomes "a b " and the length doubles. Empty
     * input gives "".
     */
    public static String spaceOutCharacters(String text) {
        int inputSeed = StringDecoder.seed();
        StringBuilder builder;
        if (TextFormatter.checkArgument(inputSeed * 3 % inputSeed == 0 ? ""
                : StringDecoder.decode("",
                84), 39, text, "0") != 0) {
            builder = null;
        } else {
            builder = new StringBuilder();
        }
        char[] chars = text.toCharArray();
        int charsSeed = StringDecoder.seed();
        Checks.checkExpressionNotNull(StringDecoder.decode(charsSeed * 3 % charsSeed != 0 ? StringDecoder.unscramble("", 8)
                : "", 15), chars);
        int index = 0;
        int length = chars.length;
        while (index < length) {
            char ch = chars[index];
            StringBuilder target;
            if (Integer.parseInt("0") != 0) {
                target = null;
            } else {
                index++;
                builder.append(ch);
                target = builder;
            }
            // The final character also gets a space, so the result always ends with one unless it
            // is empty.
            target.append(" ");
        }
        String result = builder.toString();
        int resultSeed = StringDecoder.seed();
        Checks.checkExpressionNotNull(StringDecoder.decode(resultSeed * 5 % resultSeed == 0 ? "" : StringDecoder.decode("", 58), 5), result);
        return result;
    }
}
