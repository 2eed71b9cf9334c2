/*
 * Describes one tag: its number, name, allowed field types and directory kind. Constructors either
 * wrap a single operand type in a list or take a list, and the list is copied into an unmodifiable
 * one so later changes by the caller do not reach it. getDescription and toString both render the
 * tag in decimal and hex with its name, between decoded separators. getValue leaves the reading to
 * the type recorded in the entry.
 */
package app.decode;

import app.index.IndexEntry;
import app.operand.BasicOperandType;
import app.operand.OperandType;
import search.IndexFinder;
import util.TextJoiner;
import strings.StringDecoder;
import app.table.EntryKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A TIFF tag: its number, name, field types and directory.
 */
public class TagInfo {
    /**
     * The field types.
     */
    public final List<OperandType> dataTypes;

    /**
     * The tag number.
     */
    public final int tag;

    /**
     * The name of the tag.
     */
    public final String name;

    public TagInfo(String name, int tag, BasicOperandType operand, int size, EntryKind directoryType) {
        // Wraps the single operand in a one-element list and delegates to the list constructor.
        this(name, tag, Arrays.<OperandType>asList(operand), directoryType);
    }

    /**
     * @param name    the name.
     * @param tag     the tag number.
     * @param operand the operand.
     * @param size    the size.
     * @param directoryType the directory type.
     */
    public TagInfo(final String name, final int tag, final BasicOperandType operand, final int size, final EntryKind directoryType, final int dummy) {
        // Same wrapping as the five-argument form; TagInfoVariant's LONG-only constructor calls
        // this signature.
        this(name, tag, Arrays.<OperandType>asList(operand), directoryType);
    }

    /**
     * @param name     the name.
     * @param tag       the tag number.
     * @param dataTypes the field types.
     * @param directoryType the directory type.
     */
    public TagInfo(final String name, final int tag, final List<OperandType> dataTypes, final EntryKind directoryType) {
        this.name = name;
        this.tag = tag;
        // The copy keeps dataTypes independent of the caller's list; a null list makes the
        // ArrayList constructor throw NullPointerException.
        this.dataTypes = Collections.unmodifiableList(new ArrayList<OperandType>(dataTypes));
        // directoryType may be null, since TagInfoVariant's list-only constructor passes null.
        this.directoryType = directoryType;
    }

    /**
     * The directory type.
     */
    public final EntryKind directoryType;

    /**
     * Describes the tag: its number, hex number and name.
     *
     * @return the string.
     */
    public final String getDescription() {
        final StringBuilder builder = new StringBuilder();
        String finalFlag = "0";
        int step;
        String flag;

        if (Integer.parseInt("0") != 0) {
            step = 12;
            flag = "";
        } else {
            // The decimal tag number comes first, because parseInt("0") is 0.
            builder.append(this.tag);
            step = 10;
            flag = "0";
        }

        int lastSeed = 1;
        int firstKey;

        if (step != 0) {
            // step is 10 on the path taken, so the separator's key is -59.
            firstKey = -59;
            flag = "0";
        } else {
            firstKey = 1;
        }

        int firstSeed;
        int firstFactor;

        if (Integer.parseInt(flag) != 0) {
            firstSeed = 1;
            firstFactor = 1;
        } else {
            firstSeed = StringDecoder.seed();
            firstFactor = 4;
        }

        final String separator = StringDecoder.decode(firstFactor * firstSeed % firstSeed == 0 ? "" : StringDecoder.decode("", 51), firstKey);
        int secondStep;
        String secondFlag;
        int hexValue;

        if (Integer.parseInt("0") != 0) {
            secondStep = 15;
            secondFlag = "";
            hexValue = 1;
        } else {
            builder.append(separator);
            hexValue = this.tag;
            secondFlag = "0";
            secondStep = 9;
        }

        int divisor = 0;
        int secondKey;

        if (secondStep != 0) {
            // Example: tag 256 appends "100" here, after "256" and the separator.
            builder.append(Integer.toHexString(hexValue));
            secondKey = 94;
            secondFlag = "0";
        } else {
            secondKey = 0;
        }

        int secondSeed;

        if (Integer.parseInt(secondFlag) != 0) {
            secondKey = 1;
            secondSeed = 1;
        } else {
            // secondKey becomes 94 + 73 = 167.
            secondKey += 73;
            secondSeed = StringDecoder.seed();
        }

        String text = StringDecoder.decode(secondSeed * 5 % secondSeed != 0 ? StringDecoder.decode("", 84) : "", secondKey);
        int thirdStep;
        String thirdFlag;

        if (Integer.parseInt("0") != 0) {
            thirdStep = 5;
            thirdFlag = "";
        } else {
            builder.append(text);
            text = this.name;
            thirdFlag = "0";
            thirdStep = 11;
        }

        int dividend;

        if (thirdStep != 0) {
            builder.append(text);
            dividend = 790;
            divisor = 116;
        } else {
            dividend = 256;
            finalFlag = thirdFlag;
        }

        int lastKey;

        if (Integer.parseInt(finalFlag) != 0) {
            lastKey = 1;
        } else {
            // lastKey is 790 / 116 = 6 by integer division.
            lastKey = dividend / divisor;
            lastSeed = StringDecoder.seed();
        }

        // The finished builder goes to IndexFinder.search with decoded text and key 6, and that
        // call's result is what this method returns.
        return IndexFinder.search(lastSeed * 3 % lastSeed != 0 ? StringDecoder.decode("", 98) : "", lastKey, builder);
    }

    /**
     * Decodes the value of the given entry.
     *
     * @param entry the entry.
     * @return the value.
     */
    public Object getValue(final IndexEntry entry) {
        // Delegates to the type recorded in the entry, not to this tag's dataTypes.
        return entry.type.readValue(entry);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // Appends decoded text, the decimal tag, a decoded hex prefix, the hex tag and a decoded
        // name prefix, then lets TextJoiner.join add the name.
        final StringBuilder builder = new StringBuilder();
        final int parsed = Integer.parseInt("0");
        int step = 2;
        int value = 1;
        int seed;
        int factor;

        if (parsed != 0) {
            seed = 1;
            factor = 1;
        } else {
            seed = StringDecoder.seedVariant();
            factor = 2;
        }

        String text;

        if (factor * seed % seed != 0) {
            text = StringDecoder.decode("", 19);
        } else {
            text = "";
        }

        final int parsedAgain = Integer.parseInt("0");
        String hexFlag = "0";
        int opcodeStep;
        String opcodeFlag;

        if (parsedAgain != 0) {
            opcodeStep = 8;
            opcodeFlag = "0";
        } else {
            text = StringDecoder.decodeVariant(text, 5);
            opcodeStep = 2;
            opcodeFlag = "0";
        }

        int current;

        if (opcodeStep != 0) {
            builder.append(text);
            current = this.tag;
            opcodeFlag = "0";
        } else {
            current = 1;
        }

        int secondSeed;

        if (Integer.parseInt(opcodeFlag) != 0) {
            secondSeed = 1;
        } else {
            // current holds this.tag here, so the decimal number is appended; current is then
            // reused as the divisor for the next choice.
            builder.append(current);
            secondSeed = StringDecoder.seedVariant();
            current = secondSeed;
        }

        String hexPrefix;

        if (secondSeed * 5 % current != 0) {
            hexPrefix = StringDecoder.decodeVariant("", 69);
        } else {
            hexPrefix = "";
        }

        if (Integer.parseInt("0") != 0) {
            step = 11;
            hexFlag = "";
        } else {
            hexPrefix = StringDecoder.decodeVariant(hexPrefix, 3);
        }

        if (step != 0) {
            builder.append(hexPrefix);
            value = this.tag;
            hexFlag = "0";
        }

        if (Integer.parseInt(hexFlag) == 0) {
            // value holds this.tag, so its hex digits follow the hex prefix; a negative tag prints
            // as its 32-bit two's-complement hex.
            builder.append(Integer.toHexString(value));
            value = StringDecoder.seedVariant();
        }

        String namePrefix;

        if (value * 3 % value != 0) {
            namePrefix = StringDecoder.decodeVariant("", 95);
        } else {
            namePrefix = "";
        }

        int nameStep;

        if (Integer.parseInt("0") != 0) {
            nameStep = 14;
        } else {
            namePrefix = StringDecoder.decodeVariant(namePrefix, 55);
            nameStep = 15;
        }

        if (nameStep != 0) {
            builder.append(namePrefix);
            namePrefix = this.name;
        }

        // namePrefix now holds this.name, which TextJoiner.join receives along with the builder
        // and an empty string.
        return TextJoiner.join(builder, namePrefix, "");
    }
}
