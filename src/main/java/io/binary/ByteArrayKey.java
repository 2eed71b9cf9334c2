package io.binary;

import java.util.Arrays;

public final class ByteArrayKey implements Cloneable {
  public final byte[] data;

  /**
   * @param data          The bytes used to craft the instance; they are copied.
   */
  public ByteArrayKey(final byte[] data) {
    this.data = data.clone();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (ByteArrayKey) super.clone();
  }

  /**
   * Two instances are equal when they hold the same bytes.
   */
  @Override
  public final boolean equals(Object object) {
    if (object == null) {
      return false;
    } else if (!(object instanceof ByteArrayKey)) {
      return false;
    } else {
      byte[] compareTo = ((ByteArrayKey) object).data;
      return Arrays.equals(this.data, compareTo);
    }
  }

  /**
   * Hash code derived from the contained bytes.
   */
  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.data);
  }
}
