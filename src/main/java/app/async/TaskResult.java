/*
 * Main-thread callback built by TaskRunner: kind 0 hands value to the task's onSuccess, kind 1
 * casts it to Exception for onFail, and any other kind throws.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskResult extends Lambda<Unit> implements Function0<Unit> {
  public final int kind;
  public final Object value;
  public final Object owner;

  public TaskResult(int kind, Object owner, Object value) {
    super(0);
    this.kind = kind;
    this.owner = owner;
    this.value = value;
  }

  @Override public final Unit invoke() {
    int step = this.kind;
    if (step != 0) {
      if (step != 1) {
        throw null;
      }
      ((TaskRunner) owner).task.onFail((Exception) value);
      return Unit.INSTANCE;
    }

    ((TaskRunner) owner).task.onSuccess(value);
    return Unit.INSTANCE;
  }
}
