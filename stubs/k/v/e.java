// Stand-in for an R8-merged static holder k.v.e: f(Context) is the MultiDex install step
// (androidx.multidex.MultiDex.install), and the nested a holds two Kotlin stdlib helpers,
// k = CollectionsKt.listOf(element) and r = StringsKt.startsWith$default.
package k.v;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

public final class e {
  private e() {
  }

  /**
   * MultiDex.install: on API 21 and later the runtime (ART) loads every classes*.dex of the APK
   * itself, so there is nothing to install; the library then only logs that it is disabled.
   */
  public static void f(Context context) {
    if (Build.VERSION.SDK_INT >= 21) {
      Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
      return;
    }
    throw new RuntimeException("MultiDex installation failed: API " + Build.VERSION.SDK_INT + " is not supported.");
  }

  public static final class a {
    private a() {
    }

    /** listOf(element): a read-only list holding element only. */
    public static <T> List<T> k(T element) {
      return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** startsWith$default(string, prefix, ignoreCase, mask): the same as o.v.f.a. */
    public static boolean r(String string, String prefix, boolean ignoreCase, int mask) {
      return o.v.f.a(string, prefix, ignoreCase, mask);
    }
  }
}
