/*
 * Shows the toast's view as a window on top of the activity that is currently resumed, rather than
 * through the system toast queue. The lifecycle callbacks set up in the constructor track that
 * activity in foreground. show adds the view through that activity's WindowManager and posts hide;
 * cancel takes the view off again and clears shownIn. Keeping shownIn means cancel removes the
 * view from the same window manager it was added to, even after foreground has changed.
 */
package toast.custom;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * TextToast for when the app may not post notifications, which also hides system toasts: the toast's
 * view is added to the window of the activity in front, with the toast's gravity, offsets and margins,
 * and removed when its time is up or that activity pauses. With no activity in front nothing shows.
 */
public final class WindowToast extends TextToast {
  /**
   * Bound to the main looper, so the delayed hide runs on the main thread whichever thread builds
   * the toast.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Kept as one instance so that removeCallbacks in cancel matches the post made by show.
   */
  private final Runnable hide = this::cancel;
  /**
   * The activity resumed last and not yet paused; it is null before the first resume and after its
   * pause.
   */
  private Activity foreground;
  /**
   * Non-null only while the view is attached; cancel uses it to know whether there is anything to
   * remove.
   */
  private WindowManager shownIn;

  public WindowToast(Application application) {
    super(application);
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity activity) {
        foreground = activity;
      }

      @Override
      public void onActivityPaused(Activity activity) {
        // Only a pause of the tracked activity clears it, so a late pause from an older activity
        // leaves a newer one in place.
        if (foreground == activity) {
          // Cancels before dropping the reference, so the view is removed from the pausing
          // activity's window and not left attached.
          cancel();
          foreground = null;
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  @Override
  public void show() {
    // Removes any earlier view first, because adding a view that is already attached throws.
    cancel();
    View view = getView();
    Activity activity = foreground;
    if (view == null || activity == null || activity.isFinishing()) {
      return;
    }
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.format = PixelFormat.TRANSLUCENT;
    params.windowAnimations = android.R.style.Animation_Toast;
    // The window is neither focusable nor touchable, so keys and taps go to the activity
    // underneath.
    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    // Taken from Toast's own getters, so setGravity and setMargin work as they do for a system
    // toast.
    params.gravity = getGravity();
    params.x = getXOffset();
    params.y = getYOffset();
    params.horizontalMargin = getHorizontalMargin();
    params.verticalMargin = getVerticalMargin();
    try {
      WindowManager windowManager = activity.getWindowManager();
      windowManager.addView(view, params);
      // Recorded only after addView succeeds; if it throws, shownIn stays null and no hide is
      // posted.
      shownIn = windowManager;
      // Uses the same 3500 and 2000 ms that ToastManager waits, plus its 200 ms pause, so the view
      // is gone before the next message is set.
      handler.postDelayed(hide, getDuration() == LENGTH_LONG ? 3500 : 2000);
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void cancel() {
    // Drops a pending hide, so a hide left over from an earlier show cannot remove a later view.
    handler.removeCallbacks(hide);
    if (shownIn != null) {
      try {
        shownIn.removeViewImmediate(getView());
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
      shownIn = null;
    }
  }
}
