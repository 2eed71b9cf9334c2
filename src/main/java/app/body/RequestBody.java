/*
 * Models an outgoing body that reports its length and media type and can write itself to an okio
 * sink. The factory turns a string into bytes. It uses the charset declared by the media type, or
 * UTF-8 when none is declared, and in that case it re-parses the media type first. The bytes then
 * pass through create, which checks the offset and count against the array before wrapping them in
 * a ByteArrayBody.
 */
package app.body;

import java.util.regex.Pattern;
import checks.Checks;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;
import strings.StringDecoder;

import java.nio.charset.Charset;

/** A body whose content is written to a sink. */
public abstract class RequestBody {
  public abstract long contentLength();

  public abstract MediaType contentType();

  public abstract void writeTo(BufferedSink sink);

  public static final class RequestBodyFactory {
    /**
     * A null media type keeps the charset at UTF-8 and passes null on to the body. The whole
     * encoded array is used, so the offset is 0 and the count is the array length.
     */
    public final ByteArrayBody createFromString(String content, MediaType contentType) {
      int seed = StringDecoder.nextSeed();
      Checks.checkNotNullParameter(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeAlt("", 22), 693),
          content);
      Charset charset = Charsets.UTF_8;
      int state = 4;
      String guard = "0";
      int keySeed = 1;
      byte[] bytes = null;
      if (contentType != null) {
        MediaType.Companion companion = MediaType.Companion;
        // charset(null) returns null when the media type declares no charset, and that selects the
        // re-parse branch.
        Charset declared = contentType.charset(null);
        if (declared == null) {
          // No charset declared: re-parse the media type with a suffix appended.
          String parseGuard;
          MediaType.Companion parser;
          StringBuilder builder;
          if (Integer.parseInt("0") != 0) {
            parseGuard = "";
            parser = null;
            builder = null;
          } else {
            parser = MediaType.Companion;
            builder = new StringBuilder();
            parseGuard = "0";
            state = 13;
          }
          int suffixKey;
          if (state != 0) {
            builder.append(contentType);
            suffixKey = 8;
            parseGuard = "0";
          } else {
            suffixKey = 0;
          }
          int suffixSeed;
          // parseGuard is "0" at this point, so suffixKey becomes 8 - 52 = -44 before it is used
          // to decode the suffix.
          if (Integer.parseInt(parseGuard) != 0) {
            suffixKey = 1;
            suffixSeed = 1;
          } else {
            suffixKey -= 52;
            suffixSeed = StringDecoder.nextSeed();
          }
          String typeText = builder.append(StringDecoder.decode(suffixSeed * 3 % suffixSeed == 0 ? ""
              : StringDecoder.decodeAlt("", 38), suffixKey)).toString();
          parser.getClass();
          contentType = parser.parse(typeText);
        } else {
          // A declared charset is used for encoding, and the media type is kept exactly as given.
          charset = declared;
        }
      }
      int step;
      byte[] encoded;
      // Integer.parseInt("0") is zero, so the content is always encoded here and step becomes 12.
      // That makes checked equal to encoded and messageKey equal to -26 - 20 = -46.
      if (Integer.parseInt("0") != 0) {
        step = 15;
        guard = "";
        encoded = null;
      } else {
        encoded = content.getBytes(charset);
        step = 12;
      }
      int base;
      int delta;
      byte[] checked;
      if (step != 0) {
        base = -26;
        delta = 20;
        checked = encoded;
        guard = "0";
      } else {
        base = 0;
        delta = 0;
        checked = null;
      }
      int messageKey;
      if (Integer.parseInt(guard) != 0) {
        messageKey = 1;
      } else {
        keySeed = StringDecoder.nextSeed();
        messageKey = base - delta;
      }
      String message = StringDecoder.decode(keySeed * 4 % keySeed == 0 ? ""
          : StringDecoder.decodeAlt("", 74), messageKey);
      RequestBodyFactory self;
      if (Integer.parseInt("0") != 0) {
        self = null;
      } else {
        Checks.checkNotNullExpressionValue(message, checked);
        self = this;
        bytes = encoded;
      }
      int length = bytes.length;
      self.getClass();
      return create(bytes, contentType, 0, length);
    }

    /**
     * Checks the requested slice of the array before constructing the body; bytes must be
     * non-null.
     */
    public static ByteArrayBody create(byte[] bytes, MediaType contentType, int offset, int byteCount) {
      int seed = StringDecoder.altSeed();
      Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 4 % seed != 0 ? StringDecoder.decodeAlt("", 87)
          : "", -7), bytes);
      int state;
      long size;
      if (Integer.parseInt("0") != 0) {
        state = 6;
        size = 0L;
      } else {
        size = bytes.length;
        state = 3;
      }
      long start;
      int count;
      if (state != 0) {
        start = offset;
        count = byteCount;
      } else {
        count = 1;
        start = 0L;
      }
      long length = count;
      byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
      // Rejects ranges that fall outside the array.
      if ((start | length) < 0L || start > size || size - start < length) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return new ByteArrayBody(bytes, contentType, byteCount, offset);
    }
  }

  /**
   * Shared factory instance; it holds no state of its own.
   */
  public static final RequestBodyFactory factory = new RequestBodyFactory();
}
