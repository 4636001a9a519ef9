// Stand-in for kotlin.sequences.TransformingSequence (internal in the stdlib) under the minified
// package o.u: the lazy map of a sequence, each element passed through transformer when it is read.
package o.u;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
  private final kotlin.sequences.Sequence<? extends T> sequence;
  private final Function1<? super T, ? extends R> transformer;

  public TransformingSequence(kotlin.sequences.Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
    this.sequence = sequence;
    this.transformer = transformer;
  }

  @Override public Iterator<R> iterator() {
    final Iterator<? extends T> source = sequence.iterator();
    return new Iterator<R>() {
      @Override public boolean hasNext() {
        return source.hasNext();
      }

      @Override public R next() {
        return transformer.invoke(source.next());
      }
    };
  }
}
