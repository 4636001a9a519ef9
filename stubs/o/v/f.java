// Stand-in for kotlin.text.StringsKt under its minified name o.v.f, with
// a(String, String, boolean, int) = startsWith$default: bit 1 of mask leaves ignoreCase at its
// default, false. Hands on to StringsKt.startsWith.
package o.v;

import kotlin.text.StringsKt;

public final class f {
  private f() {
  }

  public static boolean a(String string, String prefix, boolean ignoreCase, int mask) {
    if ((mask & 2) != 0) {
      ignoreCase = false;
    }
    return StringsKt.startsWith(string, prefix, ignoreCase);
  }
}
