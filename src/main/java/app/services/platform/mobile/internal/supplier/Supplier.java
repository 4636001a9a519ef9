package app.services.platform.mobile.internal.supplier;

/** Supplies a value of type T. */
public interface Supplier<T> {
  T get();
}
