// Stand-in for Play services' com.google.android.gms.tasks.Task (not built here): a finished task,
// holding a result or the exception it failed with. isSuccessful(), getException(), getResult(),
// addOnCompleteListener(listener): as in Play services the listener is called on the main thread.
// The listener is the OnCompleteListener stand-in d.g.b.d.j.c.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import d.g.b.d.j.c;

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

  public Task<TResult> addOnCompleteListener(final c<TResult> listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        listener.a(Task.this);
      }
    });
    return this;
  }
}
