// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLoggerImpl (the logger behind
// AppEventsLogger; the SDK is not built here): logEvent(name, params), recorded in
// AppEventsLogger's list.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

public final class AppEventsLoggerImpl {
  public void logEvent(String name, Bundle params) {
    AppEventsLogger.logged.add(Pair.create(name, params == null ? null : new Bundle(params)));
    Log.v("AppEvents", "Logging event: " + name + ", " + params);
  }
}
