/*
 * Wraps another output stream, writing 16- and 32-bit integers one byte at a time in the chosen
 * byte order and counting the bytes passed on. Every multi-byte write goes through write(int), so
 * counting and exception handling stay in one place. close and flush simply forward to the wrapped
 * stream.
 */
package io.binary;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends OutputStream {
  public final OutputStream out;
  /**
   * Running total of bytes forwarded by the write methods; close and flush leave it unchanged.
   */
  public int count;
  public ByteOrder byteOrder;

  public EndianOutputStream(final OutputStream output,
      final ByteOrder order) {
    super();
    this.byteOrder = order;
    this.out = output;
  }

  @Override public void close() throws IOException {
    out.close();
  }

  @Override public void flush() throws IOException {
    out.flush();
  }

  public final void writeShort(final int value) {
    // Writes the low 16 bits only: 0x1234 big-endian goes out as 0x12 then 0x34, otherwise as 0x34
    // then 0x12.
    if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
      write((value >> 8) & 0xff);
      write(value & 0xff);
    } else {
      write(value & 0xff);
      write((value >> 8) & 0xff);
    }
  }

  public final void writeInt(final int value) {
    if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
      write((value >> 24) & 0xff);
      write((value >> 16) & 0xff);
      write((value >> 8) & 0xff);
      write(value & 0xff);
    } else {
      write(value & 0xff);
      write((value >> 8) & 0xff);
      write((value >> 16) & 0xff);
      write((value >> 24) & 0xff);
    }
  }

  /** {@inheritDoc} */
  @Override public final void write(final int value) {
    try {
      this.out.write(value);
      this.count++;
    } catch (Throwable e) {
      // An IOException from the wrapped stream escapes unchecked, so callers of writeShort and
      // writeInt need no throws clause.
      throw sneakyThrow(e);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void write(final byte[] array) {
    try {
      this.out.write(array, 0, array.length);
      this.count += array.length;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void write(final byte[] array,
      final int off,
      final int len) throws IOException {
    this.out.write(array, off, len);
    this.count += len;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}
