package app.decode;

import app.operand.OperandType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PairedInstruction extends TextInstruction {
    public PairedInstruction(String name, int opcode) {
        super(name, opcode, PairedInstruction.operands);
    }

    public static final List<OperandType> operands = Collections.unmodifiableList(Arrays.asList(OperandType.LONG_TYPE, OperandType.IFD_TYPE));
}
