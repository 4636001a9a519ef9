// Stand-in for RxHttp's rxhttp.wrapper.callback.Function<T, R>.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
  R apply(T t);
}
