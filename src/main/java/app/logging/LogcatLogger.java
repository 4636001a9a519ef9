/*
 * Writes each line to Logcat at the given priority, using "NO_TAG" when the tag is null.
 */
package app.logging;

import android.util.Log;

public class LogcatLogger implements LogTree {

  @Override public void println(int logLevel, String tag, String message) {
    String s;
    if (tag != null) {
      s = tag;
    } else {
      s = "NO_TAG";
    }
    Log.println(logLevel, s, message);
  }
}
