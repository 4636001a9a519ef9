/*
 * Adapts a Kotlin no-argument function to Runnable so it can be posted to a Handler and invoked
 * there.
 */
package app.async;

import kotlin.jvm.functions.Function0;

public final class MainPost implements Runnable {

  public final Function0 block;

  public MainPost(Function0 callback) {
    this.block = callback;
  }

  @Override public final void run() {
    this.block.invoke();
  }
}
