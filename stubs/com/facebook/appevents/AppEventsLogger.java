// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (the SDK is not built
// here): activateApp, newLogger and logEvent, which hands on to the logger implementation. Every
// event is recorded in order, as (name, params), in the static list logged, where a run or a test
// can read them; activateApp records the SDK's activation event fb_mobile_activate_app.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEventsLogger {
  /** Every event logged since the process started, oldest first. */
  public static final List<Pair<String, Bundle>> logged = new CopyOnWriteArrayList<>();

  private final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();

  private AppEventsLogger() {
  }

  public static void activateApp(Application application) {
    new AppEventsLoggerImpl().logEvent("fb_mobile_activate_app", null);
  }

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String name, Bundle params) {
    loggerImpl.logEvent(name, params);
  }
}
