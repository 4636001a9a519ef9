// Stand-in for kotlin.jvm.functions.Function0 under its minified name o.p.b.a: a function of no
// arguments. It is a Function0, so Kotlin code takes it as () -> R.
package o.p.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
