// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (the SDK is not built here):
// sdkInitialize, setAutoInitEnabled, setAutoLogAppEventsEnabled and addLoggingBehavior. It keeps
// the settings it is given.
package com.facebook;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FacebookSdk {
  public static volatile Context applicationContext;
  public static volatile boolean autoInitEnabled;
  public static volatile boolean autoLogAppEventsEnabled;
  public static final Set<LoggingBehavior> loggingBehaviors = new CopyOnWriteArraySet<>();

  private FacebookSdk() {
  }

  public static void sdkInitialize(Context context) {
    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static void setAutoInitEnabled(boolean enabled) {
    autoInitEnabled = enabled;
  }

  public static void setAutoLogAppEventsEnabled(boolean enabled) {
    autoLogAppEventsEnabled = enabled;
  }

  public static void addLoggingBehavior(LoggingBehavior behavior) {
    loggingBehaviors.add(behavior);
  }
}
