// Stand-in for RxHttp's client slot, rxhttp.HttpSender: okHttpClient is the OkHttpClient that
// RxHttp sends with (set once by RxHttpManager.init), reset() clears that configuration so init
// can run again (e.g. for a new Application under tests).
package rxhttp;

import okhttp3.OkHttpClient;

public final class HttpSender {
  public static OkHttpClient okHttpClient;

  private HttpSender() {
  }

  public static void reset() {
    okHttpClient = null;
  }
}
