package app.services.platform.mobile.internal.supplier;

/**
 * Asks its delegate once, on the first get, and returns that value from then on; the delegate is
 * dropped once it has answered. Safe to share between threads.
 */
public final class MemoizingSupplier<T> implements Supplier<T> {
  private volatile Supplier<T> delegate;
  private volatile boolean initialized;
  private T value;

  public MemoizingSupplier(Supplier<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }
    this.delegate = delegate;
  }

  @Override
  public T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          T t = delegate.get();
          value = t;
          initialized = true;
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }
}
