// Stand-in for RxHttp's rxhttp.wrapper.callback.Function<T, R> (minified s.e.c.a).
package s.e.c;

public interface a<T, R> {
  R apply(T t);
}
