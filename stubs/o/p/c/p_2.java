// Stand-in for kotlin.jvm.internal.Ref.LongRef under its minified name o.p.c.p_2: a mutable long
// shared between code blocks (e = element).
package o.p.c;

import java.io.Serializable;

public final class p_2 implements Serializable {
  public long e;

  @Override public String toString() {
    return String.valueOf(e);
  }
}
