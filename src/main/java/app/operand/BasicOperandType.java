package app.operand;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import app.index.IndexEntry;

/** A field type whose values are fixed-size numbers, or ASCII text. */
public final class BasicOperandType extends OperandType {
    public final int code;
    public final int size;

    BasicOperandType(int code, int size) {
        this.code = code;
        this.size = size;
    }

    @Override
    public Object readValue(IndexEntry entry) {
        byte[] bytes = entry.getBytes();
        if (code == 2) {
            int end = 0;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end, StandardCharsets.US_ASCII);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(entry.byteOrder);
        Number[] values = new Number[bytes.length / size];
        for (int i = 0; i < values.length; i++) {
            switch (code) {
                case 1: values[i] = buffer.get() & 0xff; break;
                case 3: values[i] = buffer.getShort() & 0xffff; break;
                case 4: case 13: values[i] = buffer.getInt() & 0xffffffffL; break;
                case 5: values[i] = (buffer.getInt() & 0xffffffffL) / (double) (buffer.getInt() & 0xffffffffL); break;
                case 6: values[i] = buffer.get(); break;
                case 8: values[i] = buffer.getShort(); break;
                case 9: values[i] = buffer.getInt(); break;
                case 11: values[i] = buffer.getFloat(); break;
                default: values[i] = buffer.getDouble();
            }
        }
        return values.length == 1 ? values[0] : values;
    }
}
