/*
 * Counts down or up in fixed steps on its own thread, sleeping interval milliseconds between
 * steps, and reports each step and then the final count to a TaskCallback on the main thread
 * through Tick objects.
 */
package app.async;

import app.async.task.TaskCallback;

import kotlin.jvm.internal.Ref;

public final class RepeatTask implements Runnable {

  public final boolean repeat;

  public final long duration, interval;

  public final TaskCallback callback;

  public RepeatTask(boolean z, long j, long j2, TaskCallback taskCallback) {
    this.repeat = z;
    this.duration = j;
    this.interval = j2;
    this.callback = taskCallback;
  }

  @Override public final void run() {
    try {
      Ref.LongRef intRef = new Ref.LongRef();
      // With repeat set, the count starts at duration and falls to zero or below: 3000 by 1000
      // ticks 2000, 1000, 0, then finishes at 0. Otherwise it rises from 0 until it reaches
      // duration: 1000, 2000, 3000. interval must be positive or the loop never ends.
      intRef.element = this.repeat ? this.duration : 0;
      if (this.repeat) {
        while (intRef.element > 0) {
          intRef.element -= this.interval;
          AsyncExecutor.instance.postToMain(new Tick(0, this, intRef));
          Thread.sleep(this.interval);
        }
      } else {
        while (intRef.element < this.duration) {
          intRef.element += this.interval;
          AsyncExecutor.instance.postToMain(new Tick(1, this, intRef));
          Thread.sleep(this.interval);
        }
      }
      AsyncExecutor.instance.postToMain(new Tick(2, this, intRef));
    } catch (InterruptedException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows the interruption unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
