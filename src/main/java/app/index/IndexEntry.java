package app.index;

import java.nio.ByteOrder;

import app.operand.OperandType;

/** One directory entry of an image's metadata: its field type and raw value bytes. */
public class IndexEntry {
    public final OperandType type;
    public final ByteOrder byteOrder;
    private final byte[] bytes;

    public IndexEntry(OperandType type, byte[] bytes, ByteOrder byteOrder) {
        this.type = type;
        this.bytes = bytes;
        this.byteOrder = byteOrder;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
