package app.async.task;

import app.toast.ToastUtils;

import kotlin.ExceptionsKt;

/**
 * One piece of background work for {@link app.async.AsyncExecutor}: doInBackground runs on a pool
 * thread, then onSuccess gets its result, or onFail the exception it threw, on the main thread.
 */
public abstract class Task<T> {

  public abstract T doInBackground() throws Exception;

  /** A task run only for its side effect needs nothing here. */
  public void onSuccess(T result) {
  }

  public void onFail(Exception e) {
    ToastUtils.log(getClass().getName() + " failed: " + ExceptionsKt.stackTraceToString(e));
  }
}
