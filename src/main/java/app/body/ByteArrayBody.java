package app.body;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/** A body of {@code byteCount} bytes of an array, from {@code offset}. */
public final class ByteArrayBody extends RequestBody {
  public final byte[] bytes;
  public final MediaType contentType;
  public final int byteCount;
  public final int offset;

  public ByteArrayBody(byte[] bytes, MediaType contentType, int byteCount, int offset) {
    this.bytes = bytes;
    this.contentType = contentType;
    this.byteCount = byteCount;
    this.offset = offset;
  }

  @Override
  public long contentLength() {
    return byteCount;
  }

  @Override
  public MediaType contentType() {
    return contentType;
  }

  @Override
  public void writeTo(BufferedSink sink) {
    try {
      sink.write(bytes, offset, byteCount);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
