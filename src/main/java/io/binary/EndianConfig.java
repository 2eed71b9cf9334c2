/*
 * Holds a mutable byte order setting, which each new instance sets to big-endian.
 */
package io.binary;

import java.nio.ByteOrder;
import java.util.logging.Logger;

public class EndianConfig {
  static {
    Logger.getLogger(
        EndianConfig.class.getName());
  }

  public ByteOrder byteOrder;

  public EndianConfig() {
    this.byteOrder = ByteOrder.BIG_ENDIAN;
  }
}
