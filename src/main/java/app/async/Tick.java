/*
 * Main-thread step of a RepeatTask: kinds 0 and 1 pass the count to onTick, kind 2 passes it to
 * onFinish, and any other kind throws.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class Tick extends Lambda<Unit> implements Function0<Unit> {
  public final int kind;
  public final Object ref;
  public final Object owner;

  public Tick(int kind, Object owner, Object ref) {
    super(0);
    this.kind = kind;
    this.owner = owner;
    this.ref = snapshot(ref);
  }

  /** The count as it is now: the task goes on changing its own ref before the tick runs. */
  private static Ref.LongRef snapshot(Object ref) {
    Ref.LongRef copy = new Ref.LongRef();
    copy.element = ((Ref.LongRef) ref).element;
    return copy;
  }

  @Override public final Unit invoke() {
    int step = this.kind;
    if (step != 0) {
      if (step != 1) {
        if (step != 2) {
          throw null;
        }

        ((RepeatTask) owner).callback.onFinish(((Ref.LongRef) ref).element);
        return Unit.INSTANCE;
      }

      ((RepeatTask) owner).callback.onTick(((Ref.LongRef) ref).element);
      return Unit.INSTANCE;
    }

    ((RepeatTask) owner).callback.onTick(((Ref.LongRef) ref).element);
    return Unit.INSTANCE;
  }
}
