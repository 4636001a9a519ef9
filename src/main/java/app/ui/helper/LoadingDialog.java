/*
 * Modal loading dialog with a text hint, built once per activity and shown or dismissed only while
 * that activity is alive. show sets the hint and whether Back is blocked before showing, so the
 * key listener reads the current setting. Calling show again while the dialog is visible only
 * updates these.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;

import app.base.IdRes;
import app.base.LayoutRes;
import app.base.StyleRes;
import app.view.ViewHolder;
import util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog {
  public boolean backBlocked;
  public ViewHolder hintView;
  public Dialog dialog;
  public final AlertDialog.Builder builder;
  public Activity activity;

  public LoadingDialog(Activity activity) {
    this.activity = activity;
    this.hintView =
      new ViewHolder(LayoutInflater.from(activity).inflate(LayoutRes.app_dialog_loading, null));
    final Activity activity2 = this.activity;
    this.builder = new AlertDialog.Builder(activity2, StyleRes.appTheme_Dialog);
    this.builder.setView(this.hintView.itemView);
    // Not cancelable, so Back does nothing by default; the key listener below decides what it
    // does.
    this.builder.setCancelable(false);
    this.builder.setOnKeyListener((dialog, i, keyEvent) -> {
      // Key code 4 is Back; other keys pass through.
      if (i != 4) {
        return false;
      }
      if (backBlocked) {
        return true;
      }
      dialog.dismiss();
      return false;
    });
    AlertDialog create = this.builder.create();
    Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
    this.dialog = create;
  }

  /**
   * Kotlin default-argument form: bit 1 of i replaces the hint with "Loading" and bit 2 sets z_ to
   * false, so i = 3 ignores both passed values and i = 0 uses them.
   */
  public static void show(LoadingDialog loadingDialog, CharSequence charSequence, boolean z_,
    int i) {
    if ((i & 1) != 0) {
      charSequence = "Loading";
    }
    if ((i & 2) != 0) {
      z_ = false;
    }
    if (charSequence == null) {
      Intrinsics.checkNotNullParameter(charSequence, "hint");
      throw null;
    }

    loadingDialog.backBlocked = z_;

    Utils.setText(loadingDialog.hintView, IdRes.loadingHint, charSequence, null, 4, null);
    if (!loadingDialog.dialog.isShowing()) {
      Activity activity = loadingDialog.activity;
      // isDestroyed exists from API 17, so older devices check only for null and finishing.
      boolean z = (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) ? false : true;
      if (z) {
        loadingDialog.dialog.show();
      }
    }
  }

  /** Shows the dialog with the hint "Loading"; Back closes it. */
  public static void show(LoadingDialog loadingDialog) {
    show(loadingDialog, null, false, 3);
  }

  /** Shows this dialog with the hint "Loading"; Back closes it. */
  public final void show() {
    show(this, null, false, 3);
  }

  public final void dismiss() {
    Activity activity = this.activity;
    boolean z = (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) ? false : true;
    if (z) {
      this.dialog.dismiss();
    }
  }
}
