// Stand-in for RxHttp's client slot under the minified name d.g.c.o.i_2: a_4 is the OkHttpClient
// that RxHttp sends with (set once by RxHttpManager.init), r() resets that configuration so init
// can run again (e.g. for a new Application under tests).
package d.g.c.o;

import okhttp3.OkHttpClient;

public final class i_2 {
  public static OkHttpClient a_4;

  private i_2() {
  }

  public static void r() {
    a_4 = null;
  }
}
