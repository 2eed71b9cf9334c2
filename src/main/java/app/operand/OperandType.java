package app.operand;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.index.IndexEntry;

/** A field type of the image metadata, numbered as the TIFF format numbers them. */
public abstract class OperandType {
    public static final BasicOperandType BYTE_TYPE = new BasicOperandType(1, 1);
    public static final BasicOperandType KIND_1_TYPE = new BasicOperandType(2, 1);
    public static final BasicOperandType KIND_20_TYPE = new BasicOperandType(3, 2);
    public static final BasicOperandType KIND_11_TYPE = new BasicOperandType(4, 4);
    public static final BasicOperandType KIND_14_TYPE = new BasicOperandType(5, 8);
    public static final BasicOperandType KIND_16_TYPE = new BasicOperandType(6, 1);
    public static final BasicOperandType KIND_19_TYPE = new BasicOperandType(8, 2);
    public static final BasicOperandType KIND_17_TYPE = new BasicOperandType(9, 4);
    public static final BasicOperandType KIND_9_TYPE = new BasicOperandType(11, 4);
    public static final BasicOperandType KIND_7_TYPE = new BasicOperandType(12, 8);
    public static final BasicOperandType PAIR_PARTNER_TYPE = new BasicOperandType(13, 4);

    public static final List<OperandType> KIND_2_TYPES = listOf(KIND_1_TYPE, BYTE_TYPE);
    public static final List<OperandType> KIND_3_TYPES = listOf(KIND_1_TYPE, KIND_14_TYPE);
    public static final List<OperandType> KIND_5_TYPES = listOf(BYTE_TYPE, KIND_20_TYPE);
    public static final List<OperandType> KIND_21_TYPES = listOf(KIND_20_TYPE, KIND_11_TYPE);
    public static final List<OperandType> KIND_22_TYPES = listOf(KIND_20_TYPE, KIND_11_TYPE, KIND_14_TYPE);
    public static final List<OperandType> KIND_23_TYPES = listOf(KIND_20_TYPE, KIND_14_TYPE);
    public static final List<OperandType> DEFAULT_TYPES = listOf(BYTE_TYPE, KIND_1_TYPE, KIND_20_TYPE, KIND_11_TYPE,
            KIND_14_TYPE, KIND_16_TYPE, KIND_19_TYPE, KIND_17_TYPE, KIND_9_TYPE, KIND_7_TYPE, PAIR_PARTNER_TYPE);
    public static final List<OperandType> FALLBACK_TYPES = DEFAULT_TYPES;

    private static List<OperandType> listOf(OperandType... types) {
        return Collections.unmodifiableList(Arrays.asList(types));
    }

    /** The entry's value: one value as itself, several as an array (ASCII as one string). */
    public abstract Object readValue(IndexEntry entry);
}
