// Stand-in for kotlin.sequences.Sequence under the minified package o.u. It is a Kotlin
// Sequence, so Kotlin code can use it as one.
package o.u;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
