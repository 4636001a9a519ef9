/*
 * Lazy initializer for the app's private SharedPreferences file, named by
 * ShellApplication.appBaseName. Prefs forces it in its static initializer, so appBaseName must be
 * set before Prefs is first used; if it is still null this throws
 * UninitializedPropertyAccessException.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.ShellApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Loader extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
  public static final Loader instance = new Loader();

  public Loader() {
    super(0);
  }

  @Override public SharedPreferences invoke() {
    Context applicationContext = ShellApplication.companion.getContext();

    String str = ShellApplication.appBaseName;
    if (str != null) {
      return applicationContext.getSharedPreferences(str, Context.MODE_PRIVATE);
    }
    Intrinsics.throwUninitializedPropertyAccessException("appBaseName");
    throw null;
  }
}
