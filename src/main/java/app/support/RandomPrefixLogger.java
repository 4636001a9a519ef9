/*
 * Writes to Logcat with a random digit prepended to the tag, never using the same digit on two
 * lines in a row.
 */
package app.support;

import android.util.Log;

import app.logging.LogTree;

public class RandomPrefixLogger implements LogTree {
  public int lastDigit;

  @Override public void println(int level, String tag, String message) {
    int digit = (int) (Math.random() * 10);
    // For example, a last digit of 9 and a drawn 9 give 0; because lastDigit starts at 0, the
    // first line never gets 0.
    if (digit == lastDigit) digit = (digit + 1) % 10;
    lastDigit = digit;
    Log.println(level, digit + tag, message);
  }
}
