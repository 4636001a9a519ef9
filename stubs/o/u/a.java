// Stand-in for kotlin.sequences.ConstrainedOnceSequence under its minified name o.u.a: a sequence
// that can be iterated only once; a second iterator() throws IllegalStateException.
package o.u;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> implements Sequence<T> {
  private final AtomicReference<kotlin.sequences.Sequence<T>> sequenceRef;

  public a(kotlin.sequences.Sequence<T> sequence) {
    this.sequenceRef = new AtomicReference<>(sequence);
  }

  @Override public Iterator<T> iterator() {
    kotlin.sequences.Sequence<T> sequence = sequenceRef.getAndSet(null);
    if (sequence == null) {
      throw new IllegalStateException("This sequence can be consumed only once.");
    }
    return sequence.iterator();
  }
}
