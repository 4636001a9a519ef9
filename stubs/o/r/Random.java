// Stand-in for kotlin.random.Random under the minified package o.r: a random number source. It is
// a kotlin.random.Random; its bits come from Random.Default (the platform generator).
package o.r;

public class Random extends kotlin.random.Random {
  @Override public int nextBits(int bitCount) {
    return kotlin.random.Random.Default.nextBits(bitCount);
  }
}
