package app.async;

public final class MainPost implements Runnable {

  public final o.p.b.a block;

  public MainPost(o.p.b.a callback) {
    this.block = callback;
  }

  @Override public final void run() {
    this.block.invoke();
  }
}
