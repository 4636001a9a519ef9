// Stand-in for kotlin.jvm.internal.Intrinsics under the minified package o.p.c, with its minified
// members: the null checks and comparisons that compiled Kotlin code calls. Hands on to the real
// Intrinsics where that has a public member.
package o.p.c;

public class Intrinsics {
  Intrinsics() {
  }

  /** throwParameterIsNullNPE: a non-null parameter was given null. Always throws. */
  public static void f(String paramName) {
    StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
    NullPointerException npe = new NullPointerException("Parameter specified as non-null is null: method "
        + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    StackTraceElement[] trace = npe.getStackTrace();
    int start = 0;
    while (start < trace.length && trace[start].getClassName().startsWith("o.p.c.")) {
      start++;
    }
    npe.setStackTrace(java.util.Arrays.copyOfRange(trace, start, trace.length));
    throw npe;
  }

  /** checkNotNullExpressionValue: throws NPE "expression must not be null" when value is null. */
  public static void b(Object value, String expression) {
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  /** throwNpe. Always throws. */
  public static void e() {
    kotlin.jvm.internal.Intrinsics.throwNpe();
  }

  /** areEqual: null-safe equals. */
  public static boolean a(Object first, Object second) {
    return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
  }

  /** throwUninitializedPropertyAccessException: a lateinit property was read before it was set. */
  public static void h(String propertyName) {
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
  }
}
