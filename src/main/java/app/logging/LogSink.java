/*
 * Log output target; LogDispatcher calls println only after isLoggable returns true.
 */
package app.logging;

public interface LogSink {

  void println(int logLevel, String tag, String message);

  boolean isLoggable(int logLevel, String tag);

}
