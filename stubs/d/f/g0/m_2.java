// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger under its minified name
// d.f.g0.m_2 (the SDK is not built here): a(Application) = activateApp, h(Context) = newLogger,
// g(name, params) = logEvent, field a_4 = the logger implementation (f = logEvent). Every event is
// recorded in order, as (name, params), in the static list logged, where a run or a test can read
// them; activateApp records the SDK's activation event fb_mobile_activate_app.
package d.f.g0;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class m_2 {
  /** Every event logged since the process started, oldest first. */
  public static final List<Pair<String, Bundle>> logged = new CopyOnWriteArrayList<>();

  public final AppEventsLoggerImpl a_4 = new AppEventsLoggerImpl();

  private m_2() {
  }

  public static void a(Application application) {
    new AppEventsLoggerImpl().f("fb_mobile_activate_app", null);
  }

  public static m_2 h(Context context) {
    return new m_2();
  }

  public void g(String name, Bundle params) {
    a_4.f(name, params);
  }
}
