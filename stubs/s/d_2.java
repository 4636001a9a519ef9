// Stand-in for RxHttp's rxhttp.RxHttpPlugins (minified s.d_2): a_4 is the onParamAssembly hook,
// applied to every request's Param before it is sent (see s.e.a.c). A plain static field, so a
// new Application can set it again.
package s;

import s.e.c.a;
import s.e.g.h;

public final class d_2 {
  public static a<? super h<?>, ? extends h<?>> a_4;

  private d_2() {
  }
}
