// Stand-in for an R8-merged holder j.a.a.a.a: q0(owner) is rxlife-coroutine's
// LifecycleOwner.rxLifeScope (one scope per lifecycle, here the project's rxlife.scope.LifeScope,
// closed on ON_DESTROY; its launch is called as a(...), see LifeScopeLaunch.kt).
package j.a.a.a;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.Map;
import java.util.WeakHashMap;
import rxlife.scope.LifeScope;

public final class a {
  private static final Map<Lifecycle, LifeScope> scopes = new WeakHashMap<>();

  private a() {
  }

  public static LifeScope q0(LifecycleOwner owner) {
    Lifecycle lifecycle = owner.getLifecycle();
    synchronized (scopes) {
      LifeScope scope = scopes.get(lifecycle);
      if (scope == null) {
        scope = new LifeScope(lifecycle, Lifecycle.Event.ON_DESTROY);
        scopes.put(lifecycle, scope);
      }
      return scope;
    }
  }
}
