package app.logging;

/** A LogSink that takes every line: only println is left to implement. */
public interface LogTree extends LogSink {

  @Override
  default boolean isLoggable(int logLevel, String tag) {
    return true;
  }
}
