// Stand-in for kotlin.reflect.KClass under the minified package o.t.
package o.t;

public interface KClass<T> extends kotlin.reflect.KClass<T> {
}
