// Stand-in for kotlin.jvm.internal.Reflection under its minified name o.p.c.q_2; hands on to it.
package o.p.c;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty0;

public final class q_2 {
  private q_2() {
  }

  /** getOrCreateKotlinClass(Class). */
  public static KClass a(Class jClass) {
    return Reflection.getOrCreateKotlinClass(jClass);
  }

  /** property0(PropertyReference0). */
  public static KProperty0 c(PropertyReference0 reference) {
    return Reflection.property0(reference);
  }
}
