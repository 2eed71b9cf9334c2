/*
 * Holds an okio buffer together with a media type and a byte length, all fixed at construction,
 * and returns them through the three CloseableBody accessors so that the base class can decode and
 * close the body.
 */
package app.body;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;

public final class BufferBody extends CloseableBody {
  public final BufferedSource source;
  public final MediaType mediaType;
  public final long length;

  public BufferBody(Buffer source, MediaType contentType, long length) {
    this.source = source;
    this.mediaType = contentType;
    this.length = length;
  }

  @Override
  public final long contentLength() {
    return length;
  }

  @Override
  public final MediaType contentType() {
    return mediaType;
  }

  @Override
  public final BufferedSource source() {
    return source;
  }
}
