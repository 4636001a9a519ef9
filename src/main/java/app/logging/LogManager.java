/*
 * Process-wide LogDispatcher; plant adds a sink, and a sink planted twice receives each line
 * twice.
 */
package app.logging;

public final class LogManager {

  public static void plant(LogSink logSink) {

    dispatcher.trees.add(logSink);
  }

  public static LogDispatcher dispatcher = new LogDispatcher();

}
