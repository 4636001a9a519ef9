/*
 * Sink that forwards every line to a LogDispatcher and accepts every level and tag, so any
 * filtering happens in that dispatcher's own sinks.
 */
package app.logging;

public class LogDelegate implements LogSink {
  public final LogDispatcher delegate;

  public LogDelegate(LogDispatcher delegate) {
    this.delegate = delegate;
  }

  @Override public void println(int level, String tag, String message) {
    delegate.log(level, tag, message);
  }

  @Override public boolean isLoggable(int level, String tag) {
    return true;
  }

}
