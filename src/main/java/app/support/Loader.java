package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.ShellApplication;

import o.p.c.g_2;
import o.p.c.h;

public final class Loader extends h implements o.p.b.a<SharedPreferences> {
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
    g_2.h("appBaseName");
    throw null;
  }
}
