// Stand-in for kotlin.jvm.functions.Function1 under the minified package o.p.b: a function of one
// argument. It is a Function1, so Kotlin code takes it as (P1) -> R.
package o.p.b;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
