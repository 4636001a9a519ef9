// Stand-in for Play services' com.google.android.gms.tasks.Task (not built here): a finished task,
// holding a result or the exception it failed with. isSuccessful(), getException(), getResult(),
// addOnCompleteListener(listener): as in Play services the listener is called on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  public Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public Exception getException() {
    return exception;
  }

  /** The result; throws the failure (wrapped, as Play services' RuntimeExecutionException) if the task failed. */
  public TResult getResult() {
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        listener.onComplete(Task.this);
      }
    });
    return this;
  }
}
