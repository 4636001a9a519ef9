// Stand-in for rxlife-coroutine's RxLifeScope$1, the lifecycle observer through which a scope
// (here the project's rxlife.scope.LifeScope) closes itself, cancelling its jobs, on its event.
package com.rxlife.coroutine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import rxlife.scope.LifeScope;

public final class RxLifeScope$1 implements LifecycleEventObserver {
  private final LifeScope scope;
  private final Lifecycle.Event lifeEvent;
  private final Lifecycle lifecycle;

  public RxLifeScope$1(LifeScope scope, Lifecycle.Event lifeEvent, Lifecycle lifecycle) {
    this.scope = scope;
    this.lifeEvent = lifeEvent;
    this.lifecycle = lifecycle;
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    if (event == lifeEvent) {
      scope.close();
      lifecycle.removeObserver(this);
    }
  }
}
