// Stand-in for the Facebook SDK's com.facebook.FacebookSdk under its minified name d.f.k_2 (the
// SDK is not built here): r(Context) = sdkInitialize, t(boolean) = setAutoInitEnabled,
// u(boolean) = setAutoLogAppEventsEnabled, a(LoggingBehavior) = addLoggingBehavior. It keeps the
// settings it is given.
package d.f;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class k_2 {
  public static volatile Context applicationContext;
  public static volatile boolean autoInitEnabled;
  public static volatile boolean autoLogAppEventsEnabled;
  public static final Set<w> loggingBehaviors = new CopyOnWriteArraySet<>();

  private k_2() {
  }

  public static void r(Context context) {
    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static void t(boolean enabled) {
    autoInitEnabled = enabled;
  }

  public static void u(boolean enabled) {
    autoLogAppEventsEnabled = enabled;
  }

  public static void a(w behavior) {
    loggingBehaviors.add(behavior);
  }
}
