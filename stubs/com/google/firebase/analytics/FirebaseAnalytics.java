// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics, not built
// here): the app's analytics events are recorded in order, as (name, params), in the static list
// logged, where a run or a test can read them. a(String, Bundle) is the minified logEvent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
  /** Every event logged since the process started, oldest first. */
  public static final List<Pair<String, Bundle>> logged = new CopyOnWriteArrayList<>();

  private static volatile FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      synchronized (FirebaseAnalytics.class) {
        if (instance == null) {
          instance = new FirebaseAnalytics();
        }
      }
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    logged.add(Pair.create(name, params == null ? null : new Bundle(params)));
    Log.v("FA", "Logging event: " + name + ", " + params);
  }

  public void a(String name, Bundle params) {
    logEvent(name, params);
  }
}
