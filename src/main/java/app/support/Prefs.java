/*
 * Singleton over one SharedPreferences file. put writes a value and commits it at once, and
 * get/get2 read the value back converted to the type of the caller's default, returning that
 * default when the key is missing or conversion fails. The file comes from Loader through a lazy
 * that the static initializer forces, and one shared Editor serves every put.
 */
package app.support;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import kotlin.LazyKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class Prefs {
  public static final Prefs instance = new Prefs();

  public final Map<String, ?> getAll2$app_productionRelease() {
    Map<String, ?> all = ((SharedPreferences) prefs.getValue()).getAll();
    Intrinsics.checkNotNullExpressionValue(all, "mSharedPreferences.all");
    return all;
  }

  /**
   * Declared before the static block, which runs after it in textual order and forces this lazy to
   * build editor.
   */
  public static final Lazy prefs = LazyKt.lazy(Loader.instance);
  public static final SharedPreferences.Editor editor;

  public final Prefs put(String key, String value) {
    if (value == null) {
      Intrinsics.checkNotNullParameter(value, "value");
      throw null;
    }
    // commit writes synchronously on the calling thread.
    editor.putString(key, value).commit();
    return this;
  }

  /**
   * Stores value under key as its own type (String, Boolean, Integer, Long or Float; anything else as
   * its string), so get and get2 read it back with the type of their default value.
   */
  public static Prefs put(String key, Object value) {
    if (value == null) {
      Intrinsics.checkNotNullParameter(value, "value");
      throw null;
    }
    if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else {
      // For example, a Double 2.5 is stored as the string "2.5", which get2 with a Double default
      // parses back to 2.5.
      editor.putString(key, String.valueOf(value));
    }
    editor.commit();
    return instance;
  }

  /** get2 on the shared instance, for static callers (the values prefs hold are Serializable). */
  public static <T extends Serializable> T get(String key, T defValue) {
    return instance.get2(key, defValue);
  }

  /** The same as get2. */
  public final <T> T get(String key, T defValue) {
    return get2(key, defValue);
  }

  static {
    SharedPreferences.Editor edit = ((SharedPreferences) prefs.getValue()).edit();
    Intrinsics.checkNotNullExpressionValue(edit, "mSharedPreferences.edit()");
    editor = edit;
  }

  public final <T> T get2(String key, T defValue) {
    try {

      // Absent keys return defValue unchanged.
      if (getAll2$app_productionRelease().get(key) != null) {
        if (!(defValue instanceof String)) {
          if (defValue instanceof Integer) {
            // Numbers are parsed from the stored value's string form, so a stored Integer 5 or
            // String "5" both give 5 for an Integer default, while "abc" or a stored Float 1.5
            // throws and falls to the catch.
            return (T) Integer.valueOf(
              Integer.parseInt(String.valueOf(getAll2$app_productionRelease().get(key))));
          } else if (defValue instanceof Boolean) {
            // parseBoolean never throws: only "true", ignoring case, gives true, so a stored "yes"
            // reads as false.
            return (T) Boolean.valueOf(
              Boolean.parseBoolean(String.valueOf(getAll2$app_productionRelease().get(key))));
          } else if (defValue instanceof Long) {
            return (T) Long.valueOf(
              Long.parseLong(String.valueOf(getAll2$app_productionRelease().get(key))));
          } else if (defValue instanceof Float) {
            return (T) Float.valueOf(
              Float.parseFloat(String.valueOf(getAll2$app_productionRelease().get(key))));
          } else if (defValue instanceof Double) {
            return (T) Double.valueOf(
              Double.parseDouble(String.valueOf(getAll2$app_productionRelease().get(key))));
          } else if (defValue instanceof Parcelable) {

            // Returned as stored; the cast to T is unchecked, so a mismatched type fails only
            // where the caller uses the result, outside this try.
            return (T) getAll2$app_productionRelease().get(key);
          } else if (defValue instanceof Serializable) {

            return (T) getAll2$app_productionRelease().get(key);
          } else if (defValue instanceof ArrayList) {

            return (T) getAll2$app_productionRelease().get(key);
          } else if (defValue instanceof Bundle) {

            return (T) String.valueOf(getAll2$app_productionRelease().get(key));
          } else {
            return (T) getAll2$app_productionRelease().get(key);
          }
        }
        // A String default gets the string form of whatever is stored, e.g. a stored true becomes
        // "true".
        return (T) String.valueOf(getAll2$app_productionRelease().get(key));
      } else {

        return defValue;
      }
    } catch (Exception e) {

      Log.e(Prefs.class.getSimpleName(), "Cannot convert with defaultValue type");
      return defValue;
    }
  }
}
