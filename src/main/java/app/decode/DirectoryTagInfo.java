/*
 * Describes a tag whose value may be a LONG or an IFD field, passing that fixed two-type list to
 * TagInfoVariant's three-argument constructor, which sets kind 11 and no directory type.
 */
package app.decode;

import app.operand.OperandType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DirectoryTagInfo extends TagInfoVariant {
    public DirectoryTagInfo(String name, int tag) {
        super(name, tag, DirectoryTagInfo.operands);
    }

    public static final List<OperandType> operands = Collections.unmodifiableList(Arrays.asList(OperandType.LONG_TYPE, OperandType.IFD_TYPE));
}
