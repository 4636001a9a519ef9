package app.async;

import o.k_2;
import o.p.c.h;

public final class TaskResult extends h implements o.p.b.a<k_2> {
  public final int kind;
  public final Object value;
  public final Object owner;

  public TaskResult(int kind, Object owner, Object value) {
    super(0);
    this.kind = kind;
    this.owner = owner;
    this.value = value;
  }

  @Override public final k_2 invoke() {
    int step = this.kind;
    if (step != 0) {
      if (step != 1) {
        throw null;
      }
      ((TaskRunner) owner).task.onFail((Exception) value);
      return k_2.a;
    }

    ((TaskRunner) owner).task.onSuccess(value);
    return k_2.a;
  }
}
