// Stand-in for kotlin.jvm.internal.Lambda under its minified name o.p.c.h: the base of compiled
// lambdas, holding their arity. It does not extend the real Lambda: its subclasses also implement
// o.p.b.a<X> (a Function0<X>), and Java does not let one class inherit kotlin.Function both raw
// (through a raw Lambda) and parameterized.
package o.p.c;

import java.io.Serializable;

public abstract class h implements Serializable {
  private final int arity;

  public h(int arity) {
    this.arity = arity;
  }

  public int getArity() {
    return arity;
  }

  @Override public String toString() {
    return getClass().getName() + "(arity " + arity + ")";
  }
}
