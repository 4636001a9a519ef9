package app.async;

import o.k_2;
import o.p.c.h;
import o.p.c.p_2;

public final class Tick extends h implements o.p.b.a<k_2> {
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
  private static p_2 snapshot(Object ref) {
    p_2 copy = new p_2();
    copy.e = ((p_2) ref).e;
    return copy;
  }

  @Override public final k_2 invoke() {
    int step = this.kind;
    if (step != 0) {
      if (step != 1) {
        if (step != 2) {
          throw null;
        }

        ((RepeatTask) owner).callback.onFinish(((p_2) ref).e);
        return k_2.a;
      }

      ((RepeatTask) owner).callback.onTick(((p_2) ref).e);
      return k_2.a;
    }

    ((RepeatTask) owner).callback.onTick(((p_2) ref).e);
    return k_2.a;
  }
}
