/*
 * Helpers for parsing binary input: comparing byte ranges, reading 16- and 32-bit integers in a
 * given byte order, checking an expected byte signature, and reading or skipping an exact number
 * of bytes. Short input is reported as an exception carrying the caller's message. The methods
 * without a throws clause rethrow IOException and other checked exceptions unchecked through
 * sneakyThrow.
 */
package io.binary;

import app.listing.EncodingException;
import format.TextFormatter;
import strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.logging.Logger;

public final class StreamUtils {
  public static final int NONE = 0;

  static {
    Logger.getLogger(
        StreamUtils.class.getName());
  }

  public static boolean regionMatches(
      final int off,
      final int len,
      final byte[] val,
      final byte[] other) {
    // Bounds are checked first so the loop cannot index past either array; with off 2 and len 3,
    // val needs at least 5 bytes and other at least 3.
    if (val.length < off + len) {
      return false;
    } else if (other.length < 0 + len) {
      return false;
    }
    for (int x = 0; x < len; x++) {
      if (val[off + x] != other[0 + x]) {
        return false;
      }
    }
    return true;
  }

  public static int readShort(
      final InputStream is,
      final String message,
      final ByteOrder order) throws IOException {
    int ch1 = is.read();
    int ch2 = is.read();

    // read returns -1 at end of stream, so OR-ing the two results is negative when either byte is
    // missing.
    if ((ch1 | ch2) < 0) {
      throw new IOException(message);
    }
    return order == ByteOrder.BIG_ENDIAN ? (ch1 << 8) | ch2 :
        /* == ByteOrder.LITTLE_ENDIAN */
        (ch2 << 8) | ch1;
  }

  public static int readInt(
      final InputStream is,
      final String message,
      final ByteOrder order) throws IOException {
    int ch1 = is.read();
    int ch2 = is.read();
    int ch3 = is.read();
    int ch4 = is.read();
    if ((ch1 | ch2 | ch3 | ch4) < 0) {
      throw new IOException(message);
    }
    // Bytes 01 02 03 04 give 0x01020304 big-endian and 0x04030201 otherwise; any order other than
    // BIG_ENDIAN is treated as little-endian.
    return ByteOrder.BIG_ENDIAN == order
        ? ((ch1 << 24) | (ch2 << 16) | (ch3 << 8) | (ch4 << 0))
        : ((ch4 << 24) | (ch3 << 16) | (ch2 << 8) | (ch1 << 0));
  }

  public static void expectMagic(
      final InputStream is,
      final ByteArrayKey magic,
      final String message) {
    try {
      for (int pos = 0; pos < magic.data.length;
          ++pos) {
        int chr = is.read();
        byte inum = (byte) (chr & 0xff);
        // End of stream is tested before comparing, since -1 masked to a byte would otherwise look
        // like 0xff.
        if (chr < 0) {
          throw new EncodingException(
              StringDecoder.deobfuscate("", 163));
        }
        if (inum != magic.data[pos]) {
          throw new EncodingException(message);
        }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static byte[] readFully(
      final InputStream stream,
      final int length,
      final String message) {
    try {
      final byte[] result = new byte[length];
      int received;
      // read may return fewer bytes than asked, so the loop advances by what arrived; a length of
      // 0 returns an empty array without reading.
      for (int offset = 0; offset < length; offset += received) {
        received = stream.read(result, offset, length - offset);
        // A negative count means the stream ended early; the message then carries that count, the
        // offset reached and the wanted length.
        if (received < 0) {
          final StringBuilder message1 =
              TextFormatter.newBuilder(message);
          throw new IOException(message1.append(
                  StringDecoder.decode("", -82))
              .append(received)
              .append(StringDecoder.decode("", 126))
              .append(offset)
              .append(StringDecoder.decode("", 78))
              .append(length)
              .toString());
        }
      }
      return result;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static void skipFully(
      final InputStream stream,
      final long length,
      final String message) {
    try {
      long toRead = length;
      while (toRead != 0) {
        // skip may stop short, so the remaining count is requested again until it reaches zero; a
        // zero or negative result throws instead of looping forever.
        long skipped = stream.skip(
            length - (length - toRead));
        if (!(skipped <= 0)) {
          toRead -= skipped;
        } else {
          final StringBuilder message1 =
              TextFormatter.newBuilder(message);
          throw new IOException(message1.append(
                  StringDecoder.deobfuscate("", 195))
              .append(skipped)
              .append("")
              .toString());
        }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}
