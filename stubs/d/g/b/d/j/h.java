// Stand-in for Play services' com.google.android.gms.tasks.Task under its minified name
// d.g.b.d.j.h (not built here): a finished task, holding a result or the exception it failed
// with. k() = isSuccessful(), h() = getException(), i() = getResult(),
// b(listener) = addOnCompleteListener(listener): as in Play services the listener is called on the
// main thread.
package d.g.b.d.j;

import android.os.Handler;
import android.os.Looper;

public final class h<TResult> {
  private final TResult result;
  private final Exception exception;

  public h(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean k() {
    return exception == null;
  }

  public Exception h() {
    return exception;
  }

  /** The result; throws the failure (wrapped, as Play services' RuntimeExecutionException) if the task failed. */
  public TResult i() {
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public h<TResult> b(final c<TResult> listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        listener.a(h.this);
      }
    });
    return this;
  }
}
