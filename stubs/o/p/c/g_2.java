// Stand-in for kotlin.jvm.internal.Intrinsics under its minified name o.p.c.g_2: the same static
// members as o.p.c.Intrinsics (f, b, e, a, h), inherited from it.
package o.p.c;

public final class g_2 extends Intrinsics {
  private g_2() {
  }
}
