// Stand-in for kotlin.Unit under its minified name o.k_2: the one "no value" result, a = Unit.INSTANCE.
package o;

public final class k_2 {
  public static final k_2 a = new k_2();

  private k_2() {
  }

  @Override public String toString() {
    return kotlin.Unit.INSTANCE.toString();
  }
}
