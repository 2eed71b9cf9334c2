/*
 * Extends TagInfo with an integer kind that picks the allowed field types at construction and can
 * change how a value is read. Constructors that take a kind map it through one of three switch
 * tables; the others set kind to a fixed 4, 6 or 11. Only kind 25 reads differently: getValue then
 * decodes the entry's bytes as UTF-16LE text, while every other kind defers to the entry's type as
 * TagInfo does.
 */
package app.decode;

import app.index.IndexEntry;
import app.listing.EncodingException;
import app.operand.BasicOperandType;
import app.operand.OperandType;
import strings.StringDecoder;
import app.table.EntryKind;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class TagInfoVariant extends TagInfo {
    public TagInfoVariant(int tag, int kind, String name, EntryKind directoryType) {
        // Kind 25 maps to BYTE_TYPE with size -1, which matches decodeText accepting only
        // BYTE_TYPE entries; other kinds get size 1.
        super(name, tag, TagInfoVariant.singleTypeFor(kind), kind == 25 ? -1 : 1, directoryType);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int tag, BasicOperandType operand, EntryKind directoryType) {
        super(name, tag, operand, 1, directoryType);

        this.kind = 4;
    }

    public TagInfoVariant(String name, int tag, int size, EntryKind directoryType, int kind) {
        // The kind picks a type list through typesFor; kinds not listed there get DEFAULT_TYPES.
        super(name, tag, TagInfoVariant.typesFor(kind), directoryType);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int tag, EntryKind directoryType, int kind) {
        // Only kinds 13 and 21 have their own lists in directTypesFor; any other kind gets
        // FALLBACK_TYPES.
        super(name, tag, TagInfoVariant.directTypesFor(kind), directoryType);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int tag, BasicOperandType operand, int operandSize, EntryKind directoryType) {
        super(name, tag, operand, operandSize, directoryType);

        this.kind = 6;
    }

    public TagInfoVariant(String name, int tag, EntryKind directoryType) {
        // Fixed to LONG_TYPE through TagInfo's six-argument constructor, with kind 11.
        super(name, tag, OperandType.LONG_TYPE, 1, directoryType, 0);

        this.kind = 11;
    }

    public TagInfoVariant(String name, int tag, List<OperandType> dataTypes) {
        // No directory type is given, so directoryType stays null.
        super(name, tag, dataTypes, null);

        this.kind = 11;
    }

    public TagInfoVariant(String name, int tag, List<OperandType> dataTypes, int x, EntryKind directoryType) {
        super(name, tag, dataTypes, directoryType);

        this.kind = 6;
    }

    /**
     * Set exactly once by each constructor; getValue switches on it.
     */
    public final int kind;

    /**
     * Picks the operand type for a kind given to the (tag, kind, name, directoryType) constructor.
     */
    static BasicOperandType singleTypeFor(final int variation) {
        switch (variation) {
            case 7:
                return OperandType.DOUBLE_TYPE;
            case 9:
                return OperandType.FLOAT_TYPE;
            case 11:
                return OperandType.LONG_TYPE;
            case 14:
                return OperandType.RATIONAL_TYPE;
            case 20:
                return OperandType.SHORT_TYPE;
            case 25:
                return OperandType.BYTE_TYPE;
            case 16:
                return OperandType.SBYTE_TYPE;
            case 17:
                return OperandType.SLONG_TYPE;
            default:
                // Unlisted kinds fall back to BYTE_TYPE, the same type as kind 25.
                return OperandType.BYTE_TYPE;
        }
    }

    /**
     * Picks the operand types for a kind given to the (name, tag, size, directoryType, kind) constructor.
     */
    static List<OperandType> typesFor(final int variation) {
        switch (variation) {
            case 1:
                return Arrays.<OperandType>asList(OperandType.ASCII_TYPE);
            case 2:
                return OperandType.ASCII_OR_BYTE_TYPES;
            case 3:
                return OperandType.ASCII_OR_RATIONAL_TYPES;
            case 5:
                return OperandType.BYTE_OR_SHORT_TYPES;
            case 6:
                return Arrays.<OperandType>asList(OperandType.BYTE_TYPE);
            case 8:
                return Arrays.<OperandType>asList(OperandType.DOUBLE_TYPE);
            case 10:
                return Arrays.<OperandType>asList(OperandType.FLOAT_TYPE);
            case 13:
                return Arrays.<OperandType>asList(OperandType.LONG_TYPE);
            case 15:
                return Arrays.<OperandType>asList(OperandType.RATIONAL_TYPE);
            case 18:
                return Arrays.<OperandType>asList(OperandType.SLONG_TYPE);
            case 19:
                return Arrays.<OperandType>asList(OperandType.SSHORT_TYPE);
            case 21:
                return OperandType.SHORT_OR_LONG_TYPES;
            case 22:
                return OperandType.SHORT_LONG_OR_RATIONAL_TYPES;
            case 23:
                return OperandType.SHORT_OR_RATIONAL_TYPES;
            case 24:
                return Arrays.<OperandType>asList(OperandType.SHORT_TYPE);
            default:
                return OperandType.DEFAULT_TYPES;
        }
    }

    /**
     * Picks the operand types for a kind given to the (name, tag, directoryType, kind) constructor.
     */
    static List<OperandType> directTypesFor(final int variation) {
        switch (variation) {
            case 13:
                return Arrays.<OperandType>asList(OperandType.LONG_TYPE);
            case 21:
                return OperandType.SHORT_OR_LONG_TYPES;
            default:
                return OperandType.FALLBACK_TYPES;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object getValue(final IndexEntry entry) {
        switch (kind) {
            case 25:
                // Kind 25 yields a String from decodeText; every other kind returns whatever the
                // entry's type reads.
                return decodeText(entry);
            default:
                return entry.type.readValue(entry);
        }
    }

    public final String decodeText(final IndexEntry entry) {
        try {
            // An entry of any type other than BYTE_TYPE is refused with an EncodingException,
            // which the catch below rethrows as the same object.
            if (entry.type != OperandType.BYTE_TYPE) {
                final int seed = StringDecoder.seed();
                throw new EncodingException(StringDecoder.decode(seed * 5 % seed != 0
                        ? StringDecoder.decodeVariant("", 33) : "", -29));
            }

            final byte[] in = entry.getBytes();
            final int len;

            // Leaves out a trailing UTF-16 zero terminator.
            if (in.length < 2 || in[in.length - 1] != 0 || in[in.length - 2] != 0) {
                len = in.length;
            } else {
                len = in.length - 2;
            }

            // Example: bytes 41 00 00 00 drop the last two zeros and give "A"; bytes 41 00 are
            // kept whole because the first byte is not zero, also "A"; an empty array gives an
            // empty string.
            return new String(in, 0, len, StandardCharsets.UTF_16LE);
        } catch (Throwable thrown) {
            // Every Throwable, including the EncodingException above, leaves as the original
            // object; sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is
        // without a throws clause on callers; the RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
