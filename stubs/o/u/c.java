// Stand-in for the sequence that SequencesKt.asSequence(Iterator) builds, under its minified name
// o.u.c: a sequence whose iterator is the given iterator.
package o.u;

import java.util.Iterator;

public final class c<T> implements Sequence<T> {
  private final Iterator<T> iterator;

  public c(Iterator<T> iterator) {
    this.iterator = iterator;
  }

  @Override public Iterator<T> iterator() {
    return iterator;
  }
}
