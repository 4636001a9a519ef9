// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil (minified s.e.k.g_2): a_4 is the debug flag;
// when set, requests and responses are logged (see s.e.a.c).
package s.e.k;

import android.util.Log;

public final class g_2 {
  public static boolean a_4 = false;

  private g_2() {
  }

  public static void log(String msg) {
    if (a_4) {
      Log.d("RxHttp", msg);
    }
  }
}
