/*
 * Forwards java.util.logging levels and messages to android.util.Log under the tag given at
 * construction. Each Level is mapped to an Android priority by toAndroidPriority, and both log
 * methods drop Level.OFF. A static block records whether a class named by a decoded string can be
 * loaded.
 */
package app.log;

import android.util.Log;

import logging.LogHandler;
import strings.StringDecoder;

import java.util.logging.Level;

/** A LogHandler which writes to the Android log. */
public final class LogcatLogger implements LogHandler {
  /**
   * Set once in the static initializer; it is true only if Class.forName succeeded.
   */
  public static final boolean classAvailable;
  public final String tag;
  static {
    boolean found = false;
    try {
      int seed = StringDecoder.nextSeed();
      Class.forName(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeAlt("", 30) : "", 73));
      found = true;
    } catch (ClassNotFoundException unused) {
    }
    classAvailable = found;
  }

  public LogcatLogger(String tag) {
    this.tag = tag;
  }

  @Override
  public final void log(Level level, String message) {
    if (level == Level.OFF) {
      return;
    }
    Log.println(toAndroidPriority(level), this.tag, message);
  }

  @Override
  public final void logWithStackTrace(Level level, String message, Throwable thrown) {
    if (level == Level.OFF) {
      return;
    }
    int androidPriority = toAndroidPriority(level);
    int parseInt = Integer.parseInt("0");
    StringBuilder sb = null;
    String logTag;
    if (parseInt != 0) {
      logTag = null;
    } else {
      logTag = this.tag;
      sb = new StringBuilder();
    }
    // The message, a newline and the stack trace text are sent as one single log entry.
    sb.append(message);
    String tail = "\n";
    if (Integer.parseInt("0") == 0) {
      sb.append("\n");
      tail = Log.getStackTraceString(thrown);
    }
    Log.println(androidPriority, logTag, sb.append(tail).toString());
  }

  /**
   * The thresholds use java.util.logging values: FINE is 500, INFO is 800, WARNING is 900 and
   * SEVERE is 1000. For example, CONFIG (700) maps to DEBUG, FINER (400) to VERBOSE, INFO to INFO,
   * WARNING to WARN and SEVERE to ERROR.
   */
  public static int toAndroidPriority(Level level) {
    int intValue = level.intValue();
    if (intValue < 800) {
      return (intValue < 500) ? Log.VERBOSE : Log.DEBUG;
    } else if (intValue < 900) {
      return Log.INFO;
    } else {
      return (intValue < 1000) ? Log.WARN : Log.ERROR;
    }
  }
}
