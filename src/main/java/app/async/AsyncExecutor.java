package app.async;

import android.os.Handler;

import app.async.task.Task;

import d.g.c.o.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import o.d_2;
import o.k_2;
import o.p.c.m_2;
import o.p.c.q_2;
import o.t.f;

public final class AsyncExecutor {

  public static final f[] properties;

  public static final AsyncExecutor instance = new AsyncExecutor();

  public static final ExecutorService executor = Executors.newFixedThreadPool(50);

  public static final d_2 mainHandler = i_2.G(MainHandlerProvider.instance);

  public final void postToMain(o.p.b.a<k_2> function0) {
    ((Handler) mainHandler.getValue()).post(new MainPost(function0));
  }

  public final <T> Future<?> submit(Task<T> task) {
    return executor.submit(new TaskRunner(task));
  }

  public final <T> Future<?> execute(Task<T> task) {
    return submit(task);
  }

  /** Runs block on the main thread. */
  public final void post(final kotlin.jvm.functions.Function0<?> block) {
    postToMain(() -> {
      block.invoke();
      return k_2.a;
    });
  }

  /** The pool the tasks run on, for Kotlin's AsyncExecutor.instance.executor. */
  public final ExecutorService getExecutor() {
    return executor;
  }

  static {
    f[] vArr = new f[1];
    m_2 mutablePropertyReference0Impl =
      new m_2(q_2.a(AsyncExecutor.class), "mainHandler", "getMainHandler()Landroid/os/Handler;");
    q_2.c(mutablePropertyReference0Impl);

    vArr[0] = mutablePropertyReference0Impl;
    properties = vArr;
  }
}
