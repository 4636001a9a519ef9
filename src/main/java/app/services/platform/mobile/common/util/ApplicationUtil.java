package app.services.platform.mobile.common.util;

import android.content.Context;

public final class ApplicationUtil {
  private ApplicationUtil() {
  }

  /** The package name of the app that context belongs to. */
  public static String getPackageName(Context context) {
    return context.getPackageName();
  }
}
