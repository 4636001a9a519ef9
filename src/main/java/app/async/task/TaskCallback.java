package app.async.task;

/**
 * The listener of a {@link app.async.RepeatTask}, called on the main thread: onTick with the time
 * counted so far (or, counting down, the time left) after each interval, onFinish once at the end.
 */
public interface TaskCallback {
  void onTick(Object value);

  void onFinish(Object value);
}
