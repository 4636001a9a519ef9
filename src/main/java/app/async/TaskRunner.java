/*
 * Runs a task's doInBackground on a pool thread and posts either its result or the thrown
 * Exception back to the main thread as a TaskResult.
 */
package app.async;

import app.async.task.Task;

public final class TaskRunner implements Runnable {
  public final Task task;

  public TaskRunner(Task task) {
    this.task = task;
  }

  @Override public final void run() {
    try {
      Object result = this.task.doInBackground();
      AsyncExecutor.instance.postToMain(new TaskResult(0, this, result));
    } catch (Exception e) {
      AsyncExecutor.instance.postToMain(new TaskResult(1, this, e));
    }
  }
}
