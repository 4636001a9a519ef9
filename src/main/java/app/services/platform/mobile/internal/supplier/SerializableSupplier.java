package app.services.platform.mobile.internal.supplier;

import java.io.Serializable;

/**
 * MemoizingSupplier for a Serializable delegate: it keeps the delegate and serializes with it, while
 * the remembered value is not serialized and is asked for again after deserialization.
 */
public final class SerializableSupplier<T> implements Supplier<T>, Serializable {
  private static final long serialVersionUID = 0;

  final Supplier<T> delegate;
  transient volatile boolean initialized;
  transient T value;

  public SerializableSupplier(Supplier<T> delegate) {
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
          return t;
        }
      }
    }
    return value;
  }
}
