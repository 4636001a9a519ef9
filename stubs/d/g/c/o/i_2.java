// Stand-in for an R8-merged static holder d.g.c.o.i_2: G = kotlin.LazyKt.lazy(initializer),
// s = kotlin.ExceptionsKt.stackTraceToString(throwable), and RxHttp's client slot: a_4 is the
// OkHttpClient that RxHttp sends with (set once by RxHttpManager.init), r() resets that
// configuration so init can run again (e.g. for a new Application under tests).
package d.g.c.o;

import o.d_2;
import o.g_2;
import okhttp3.OkHttpClient;

public final class i_2 {
  public static OkHttpClient a_4;

  private i_2() {
  }

  public static <T> d_2<T> G(o.p.b.a<? extends T> initializer) {
    return new g_2<T>(initializer);
  }

  public static String s(Throwable throwable) {
    return kotlin.ExceptionsKt.stackTraceToString(throwable);
  }

  public static void r() {
    a_4 = null;
  }
}
