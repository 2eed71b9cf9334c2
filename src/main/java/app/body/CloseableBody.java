/*
 * Defines a body that is read once as text and then closed. string() takes the charset from the
 * media type, falls back to UTF-8, and lets a leading byte order mark override that choice. It
 * then reads the whole source and passes it to closeFinally on both the success path and the
 * failure path. The nested factory wraps an okio Buffer in a BufferBody, and the shared factory
 * instance can also build an empty one.
 */
package app.body;

import checks.Checks;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import strings.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class CloseableBody implements Closeable {
  public abstract long contentLength();
  public abstract MediaType contentType();
  public abstract BufferedSource source();
  /**
   * Consumes the source that source() returns, so the body is meant to be read through this method
   * only once.
   */
  public final String string() throws IOException {
    BufferedSource src = source();
    if (Integer.parseInt("0") != 0) {
      src = null;
    }
    String decoded;
    try {
      BufferedSource reader;
      if (Integer.parseInt("0") != 0) {
        reader = null;
      } else {
        reader = src;
      }
      MediaType contentType = contentType();
      Charset charset;
      // charset(UTF_8) returns the declared charset, or UTF-8 when none is declared, and the null
      // check covers a missing media type. For example, text/plain; charset=ISO-8859-1 yields
      // ISO-8859-1, while plain text/plain yields UTF-8.
      if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
        charset = Charsets.UTF_8;
      }
      // A byte order mark, if present, overrides the declared charset.
      decoded = reader.readString(Util.readBomAsCharset(reader, charset));
    } catch (Throwable th) {
      // The original throwable is rethrown, and only after the source has been handed to
      // closeFinally together with that throwable.
      try {
        throw th;
      } finally {
        StringDecoder.closeFinally(src, th);
      }
    }
    StringDecoder.closeFinally(src, null);
    return decoded;
  }

  public static final class CloseableBodyFactory {

    public static BufferBody create(Buffer source, MediaType contentType, long length) {
      int seed = StringDecoder.altSeed();
      Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 4 % seed != 0 ? StringDecoder.decodeAlt("", 102)
          : "", 32), source);
      return new BufferBody(source, contentType, length);
    }

    /**
     * Builds a zero-length body from an empty UTF-8 buffer with no media type; its size comes from
     * the buffer and is therefore 0.
     */
    public final BufferBody createEmpty() {
      int seed = StringDecoder.nextSeed();
      StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeAlt("", 20), 6);
      Charset charset = Charsets.UTF_8;
      Buffer buffer = new Buffer();
      // Integer.parseInt("0") is zero, so the else branch runs and state stays 5; the later state
      // check then keeps self and buffer non-null.
      int parseInt = Integer.parseInt("0");
      int state = 5;
      if (parseInt != 0) {
        state = 9;
      } else {
        int nameSeed = StringDecoder.altSeed();
        StringDecoder.decodeAlt(nameSeed * 3 % nameSeed != 0 ? StringDecoder.decode("", 6) : "", 47);
        int charsetSeed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(charsetSeed * 3 % charsetSeed != 0 ? StringDecoder.decode("", 85)
            : "", 5), charset);
        buffer = buffer.writeString("", 0, 0, charset);
      }
      CloseableBodyFactory self;
      if (state != 0) {
        self = this;
      } else {
        self = null;
        buffer = null;
      }
      long size = buffer.size();
      self.getClass();
      return create(buffer, null, size);
    }
  }

  public static final CloseableBodyFactory factory = new CloseableBodyFactory();

  /**
   * Closes whatever source() returns through closeQuietly, which ignores checked exceptions raised
   * while closing.
   */
  @Override
  public final void close() {
    Util.closeQuietly(source());
  }
}
