// Stand-in for kotlin.Lazy under its minified name o.d_2 (a lazily computed value).
package o;

public interface d_2<T> extends kotlin.Lazy<T> {
}
