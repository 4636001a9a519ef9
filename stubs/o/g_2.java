// Stand-in for kotlin.SynchronizedLazyImpl under its minified name o.g_2: the value is computed
// once, under a lock, by kotlin.LazyKt.lazy(initializer), which this class hands on to.
package o;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class g_2<T> implements d_2<T> {
  private final kotlin.Lazy<T> lazy;

  public g_2(Function0<? extends T> initializer) {
    this.lazy = LazyKt.lazy(initializer);
  }

  @Override public T getValue() {
    return lazy.getValue();
  }

  @Override public boolean isInitialized() {
    return lazy.isInitialized();
  }

  @Override public String toString() {
    return lazy.toString();
  }
}
