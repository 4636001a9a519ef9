/*
 * Fans each log line out to the registered sinks in the order they were added, calling println
 * only on those whose isLoggable accepts the level and tag.
 */
package app.logging;

import kotlin.ExceptionsKt;

import java.util.ArrayList;
import java.util.List;

public class LogDispatcher {

  public final List<LogSink> trees = new ArrayList<LogSink>();

  public final ThreadLocal<String> tag = new ThreadLocal<String>();

  /** A line without a Throwable. */
  public void log(int logLevel, String tag, String message) {
    log(logLevel, tag, message, null);
  }

  /**
   * Synchronized so lines from different threads reach the sinks one at a time. With both a
   * Throwable and a message the text becomes message + " : " + stack trace, and with only the
   * Throwable it is the trace; a null or empty message without a Throwable becomes a fixed
   * placeholder.
   */
  public synchronized void log(int logLevel, String tag, String message, Throwable t) {

    String msg = null;

    boolean _t = false, _m = false;
    if (!(t == null) && !(message == null)) {
      _m = true;
      msg = message + " : " + ExceptionsKt.stackTraceToString(t);
    }
    if (!(t == null) && message == null) {
      msg = ExceptionsKt.stackTraceToString(t);
      _t = true;
    }

    if (_m || _t) message = msg;

    if (!(message != null) || message.length() == 0) {
      message = "Empty/NULL log message";
    }

    for (LogSink sink : trees) {
      if (sink.isLoggable(logLevel, tag)) sink.println(logLevel, tag, message);
    }
  }

}
