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
    public TagInfoVariant(int opcode, int kind, String name, EntryKind decoder) {
        super(name, opcode, TagInfoVariant.singleHandlerFor(kind), kind == 25 ? -1 : 1, decoder);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int opcode, BasicOperandType operand, EntryKind decoder) {
        super(name, opcode, operand, 1, decoder);

        this.kind = 4;
    }

    public TagInfoVariant(String name, int opcode, int size, EntryKind decoder, int kind) {
        super(name, opcode, TagInfoVariant.handlerFor(kind), decoder);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int opcode, EntryKind decoder, int kind) {
        super(name, opcode, TagInfoVariant.directHandlersFor(kind), decoder);

        this.kind = kind;
    }

    public TagInfoVariant(String name, int opcode, BasicOperandType handler, int handlerSize, EntryKind decoder) {
        super(name, opcode, handler, handlerSize, decoder);

        this.kind = 6;
    }

    public TagInfoVariant(String name, int opcode, EntryKind decoder) {
        super(name, opcode, OperandType.KIND_11_TYPE, 1, decoder, 0);

        this.kind = 11;
    }

    public TagInfoVariant(String name, int opcode, List<OperandType> handlers) {
        super(name, opcode, handlers, null);

        this.kind = 11;
    }

    public TagInfoVariant(String name, int opcode, List<OperandType> handlers, int x, EntryKind decoder) {
        super(name, opcode, handlers, decoder);

        this.kind = 6;
    }

    public final int kind;

    /**
     * Picks the operand type for a kind given to the (opcode, kind, name, decoder) constructor.
     */
    static BasicOperandType singleHandlerFor(final int variation) {
        switch (variation) {
            case 7:
                return OperandType.KIND_7_TYPE;
            case 9:
                return OperandType.KIND_9_TYPE;
            case 11:
                return OperandType.KIND_11_TYPE;
            case 14:
                return OperandType.KIND_14_TYPE;
            case 20:
                return OperandType.KIND_20_TYPE;
            case 25:
                return OperandType.BYTE_TYPE;
            case 16:
                return OperandType.KIND_16_TYPE;
            case 17:
                return OperandType.KIND_17_TYPE;
            default:
                return OperandType.BYTE_TYPE;
        }
    }

    /**
     * Picks the operand types for a kind given to the (name, opcode, size, decoder, kind) constructor.
     */
    static List<OperandType> handlerFor(final int variation) {
        switch (variation) {
            case 1:
                return Arrays.<OperandType>asList(OperandType.KIND_1_TYPE);
            case 2:
                return OperandType.KIND_2_TYPES;
            case 3:
                return OperandType.KIND_3_TYPES;
            case 5:
                return OperandType.KIND_5_TYPES;
            case 6:
                return Arrays.<OperandType>asList(OperandType.BYTE_TYPE);
            case 8:
                return Arrays.<OperandType>asList(OperandType.KIND_7_TYPE);
            case 10:
                return Arrays.<OperandType>asList(OperandType.KIND_9_TYPE);
            case 13:
                return Arrays.<OperandType>asList(OperandType.KIND_11_TYPE);
            case 15:
                return Arrays.<OperandType>asList(OperandType.KIND_14_TYPE);
            case 18:
                return Arrays.<OperandType>asList(OperandType.KIND_17_TYPE);
            case 19:
                return Arrays.<OperandType>asList(OperandType.KIND_19_TYPE);
            case 21:
                return OperandType.KIND_21_TYPES;
            case 22:
                return OperandType.KIND_22_TYPES;
            case 23:
                return OperandType.KIND_23_TYPES;
            case 24:
                return Arrays.<OperandType>asList(OperandType.KIND_20_TYPE);
            default:
                return OperandType.DEFAULT_TYPES;
        }
    }

    /**
     * Picks the operand types for a kind given to the (name, opcode, decoder, kind) constructor.
     */
    static List<OperandType> directHandlersFor(final int variation) {
        switch (variation) {
            case 13:
                return Arrays.<OperandType>asList(OperandType.KIND_11_TYPE);
            case 21:
                return OperandType.KIND_21_TYPES;
            default:
                return OperandType.FALLBACK_TYPES;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object decode(final IndexEntry reader) {
        switch (kind) {
            case 25:
                return decodeText(reader);
            default:
                return reader.type.readValue(reader);
        }
    }

    public final String decodeText(final IndexEntry reader) {
        try {
            if (reader.type != OperandType.BYTE_TYPE) {
                final int seed = StringDecoder.seed();
                throw new EncodingException(StringDecoder.decode(seed * 5 % seed != 0
                        ? StringDecoder.decodeVariant("", 33) : "", -29));
            }

            final byte[] in = reader.getBytes();
            final int len;

            // Leaves out a trailing UTF-16 zero terminator.
            if (in.length < 2 || in[in.length - 1] != 0 || in[in.length - 2] != 0) {
                len = in.length;
            } else {
                len = in.length - 2;
            }

            return new String(in, 0, len, StandardCharsets.UTF_16LE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
