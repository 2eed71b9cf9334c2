package logging;

import java.util.logging.Level;

/** Where a logger hands its records: a message, or a message with its throwable. */
public interface LogHandler {
    void log(Level level, String message);

    void logWithStackTrace(Level level, String message, Throwable thrown);
}
