// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil: setDebug turns logging on or off; when on,
// requests and responses are logged (see rxhttp.wrapper.await.AwaitImpl).
package rxhttp.wrapper.utils;

import android.util.Log;

public final class LogUtil {
  private static boolean isDebug = false;

  private LogUtil() {
  }

  public static void setDebug(boolean debug) {
    isDebug = debug;
  }

  public static void log(String msg) {
    if (isDebug) {
      Log.d("RxHttp", msg);
    }
  }
}
