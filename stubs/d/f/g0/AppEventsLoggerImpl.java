// Stand-in for the Facebook SDK's AppEventsLoggerImpl (the logger behind AppEventsLogger; the SDK
// is not built here): f(name, params) = logEvent, recorded in AppEventsLogger's (d.f.g0.m_2) list.
package d.f.g0;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

public final class AppEventsLoggerImpl {
  public void f(String name, Bundle params) {
    m_2.logged.add(Pair.create(name, params == null ? null : new Bundle(params)));
    Log.v("AppEvents", "Logging event: " + name + ", " + params);
  }
}
