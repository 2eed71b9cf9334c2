package app.operand;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.index.IndexEntry;

/** A field type of the image metadata, numbered as the TIFF format numbers them. */
public abstract class OperandType {
    public static final BasicOperandType BYTE_TYPE = new BasicOperandType(1, 1);
    public static final BasicOperandType ASCII_TYPE = new BasicOperandType(2, 1);
    public static final BasicOperandType SHORT_TYPE = new BasicOperandType(3, 2);
    public static final BasicOperandType LONG_TYPE = new BasicOperandType(4, 4);
    public static final BasicOperandType RATIONAL_TYPE = new BasicOperandType(5, 8);
    public static final BasicOperandType SBYTE_TYPE = new BasicOperandType(6, 1);
    public static final BasicOperandType SSHORT_TYPE = new BasicOperandType(8, 2);
    public static final BasicOperandType SLONG_TYPE = new BasicOperandType(9, 4);
    public static final BasicOperandType FLOAT_TYPE = new BasicOperandType(11, 4);
    public static final BasicOperandType DOUBLE_TYPE = new BasicOperandType(12, 8);
    public static final BasicOperandType IFD_TYPE = new BasicOperandType(13, 4);

    public static final List<OperandType> ASCII_OR_BYTE_TYPES = listOf(ASCII_TYPE, BYTE_TYPE);
    public static final List<OperandType> ASCII_OR_RATIONAL_TYPES = listOf(ASCII_TYPE, RATIONAL_TYPE);
    public static final List<OperandType> BYTE_OR_SHORT_TYPES = listOf(BYTE_TYPE, SHORT_TYPE);
    public static final List<OperandType> SHORT_OR_LONG_TYPES = listOf(SHORT_TYPE, LONG_TYPE);
    public static final List<OperandType> SHORT_LONG_OR_RATIONAL_TYPES = listOf(SHORT_TYPE, LONG_TYPE, RATIONAL_TYPE);
    public static final List<OperandType> SHORT_OR_RATIONAL_TYPES = listOf(SHORT_TYPE, RATIONAL_TYPE);
    public static final List<OperandType> DEFAULT_TYPES = listOf(BYTE_TYPE, ASCII_TYPE, SHORT_TYPE, LONG_TYPE,
            RATIONAL_TYPE, SBYTE_TYPE, SSHORT_TYPE, SLONG_TYPE, FLOAT_TYPE, DOUBLE_TYPE, IFD_TYPE);
    public static final List<OperandType> FALLBACK_TYPES = DEFAULT_TYPES;

    private static List<OperandType> listOf(OperandType... types) {
        return Collections.unmodifiableList(Arrays.asList(types));
    }

    /** The entry's value: one value as itself, several as an array (ASCII as one string). */
    public abstract Object readValue(IndexEntry entry);
}
