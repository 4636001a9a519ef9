// Stand-in for kotlin.reflect.KProperty under its minified name o.t.f.
package o.t;

public interface f<V> extends kotlin.reflect.KProperty<V> {
}
