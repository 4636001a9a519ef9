// Stand-in for kotlin.ranges.IntRange under the minified package o.s: the closed range
// first..last. Unlike the real class its bounds are public fields, as the callers read them.
package o.s;

public final class IntRange {
  public final int first;
  public final int last;

  public IntRange(int first, int last) {
    this.first = first;
    this.last = last;
  }

  public boolean isEmpty() {
    return first > last;
  }

  @Override public String toString() {
    return first + ".." + last;
  }
}
