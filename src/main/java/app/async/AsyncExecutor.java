/*
 * Runs Task objects on a shared pool of 50 threads and delivers their results, and any other
 * block, on the Android main thread. submit wraps a task in TaskRunner, which calls doInBackground
 * on a pool thread and then posts a TaskResult through postToMain. The main-thread Handler is
 * built lazily by MainHandlerProvider on the first post.
 */
package app.async;

import android.os.Handler;

import app.async.task.Task;

import kotlin.LazyKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AsyncExecutor {

  /**
   * Kotlin reflection reference for the lazily delegated mainHandler property, filled once by the
   * static block.
   */
  public static final KProperty[] properties;

  public static final AsyncExecutor instance = new AsyncExecutor();

  /**
   * At most 50 tasks run at once; later submissions wait in the pool's queue.
   */
  public static final ExecutorService executor = Executors.newFixedThreadPool(50);

  public static final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.instance);

  public final void postToMain(Function0<Unit> function0) {
    ((Handler) mainHandler.getValue()).post(new MainPost(function0));
  }

  public final <T> Future<?> submit(Task<T> task) {
    return executor.submit(new TaskRunner(task));
  }

  public final <T> Future<?> execute(Task<T> task) {
    return submit(task);
  }

  /** Runs block on the main thread. */
  public final void post(final Function0<?> block) {
    postToMain(() -> {
      block.invoke();
      return Unit.INSTANCE;
    });
  }

  /** The pool the tasks run on, for Kotlin's AsyncExecutor.instance.executor. */
  public final ExecutorService getExecutor() {
    return executor;
  }

  static {
    KProperty[] vArr = new KProperty[1];
    PropertyReference0Impl mutablePropertyReference0Impl =
      new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(AsyncExecutor.class), "mainHandler", "getMainHandler()Landroid/os/Handler;");
    Reflection.property0(mutablePropertyReference0Impl);

    vArr[0] = mutablePropertyReference0Impl;
    properties = vArr;
  }
}
