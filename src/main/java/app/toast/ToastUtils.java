/*
 * Sets up and shows a shared static toast, and also holds a collection of unrelated static
 * helpers. init must run first: it creates the provider and manager once, picks a Toast
 * implementation based on whether notifications are enabled, builds a rounded text view for it and
 * centers it. setToast, setToastGravity and show all work on the static toast that init stores,
 * and checkInitialized throws until it is set. show moves the toast to the bottom, queues the
 * message on the ToastManager and starts the manager with a delayed message when it is idle. The
 * other helpers stand alone: MurmurHash3 hashing, display and locale reads, intent launchers that
 * swallow failures, index checks whose messages come from lenientFormat, word splitting, count
 * formatting, stream copying and Kotlin sequence helpers.
 */
package app.toast;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.LogDispatcher;
import app.logging.LogManager;
import app.services.platform.mobile.common.util.ApplicationUtil;
import app.services.platform.mobile.internal.supplier.MemoizingSupplier;
import app.services.platform.mobile.internal.supplier.SerializableSupplier;
import app.services.platform.mobile.internal.supplier.Supplier;
import app.base.BaseActivity;
import app.base.ShellApplication;
import toast.custom.Api25Toast;
import toast.custom.TextToast;
import toast.custom.ToastHost;
import toast.custom.ToastManager;
import toast.custom.ToastProvider;
import toast.custom.WindowToast;
import toast.style.DefaultToastStyle;
import toast.style.ToastStyle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

import kotlin.text.StringsKt;
import lib.number.format.NumberFormatter;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Holds only static state and static methods, so every caller shares the same toast, provider and
 * manager.
 */
@Deprecated
public final class ToastUtils {

  /**
   * Runs the MurmurHash3 mixing step on one 32-bit block: multiply, rotate left by 15, multiply
   * again. It is the same sequence the byte-array murmurHash32 applies to each block. An input of
   * 0 stays 0, because both multiplications and the rotation keep a zero value.
   */
  public static int mixK1(int k1) {
    k1 *= 0xcc9e2d51;
    k1 = Integer.rotateLeft(k1, 15);
    k1 *= 0x1b873593;
    return k1;
  }

  /**
   * Created once by init. show throws if it is still null, but otherwise show does not use it.
   */
  public static ToastProvider helper;
  /**
   * Created once by init as a ToastManager. show and setToast cast it back to ToastManager to
   * reach its queue, its showing flag and its toast field.
   */
  public static ToastHost toastHandler;
  /**
   * The toast that is currently in use. It stays null until setToast runs, and checkInitialized
   * checks it before any use.
   */
  public static Toast toast;

   /**
    * Builds the toast machinery from the application context. The provider and manager are created
    * only when their fields are null, so calling init again keeps them. A new toast and a new view
    * are still created and installed on every call.
    */
   public static void init(Application application) {
    /** translucent black background */
    int defaultBackgroundColor = 0x88000000;
    /** make the text pop */
    int defaultTextColor = 0xEEFFFFFF;

    /** make some rounded corners */
    float toastCornerRadius = 8f;
    float textSize = 14f;

    ToastStyle style = new DefaultToastStyle(application);
        // The null check comes after the style is built, so a null application fails inside
        // DefaultToastStyle before this point.
        ToastUtils.checkNotNull(application);
        if (ToastUtils.helper==null) {
            ToastProvider helper = new ToastProvider();
            ToastUtils.checkNotNull(helper);
            ToastUtils.helper = helper;
        }
        if (ToastUtils.toastHandler==null) {
            ToastManager manager = new ToastManager();
            ToastUtils.checkNotNull(manager);
            ToastUtils.toastHandler = manager;
            // A toast installed before the manager existed is handed to the new manager, so both
            // point at the same instance.
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                manager.toast = toast;
            }
        }

    // Starts as true, so any path that cannot check the permission treats notifications as
    // allowed. This covers API levels below 19 and any reflection failure on API 19 to 23.
    boolean notificationEnabled = true;

    // On API 24 and later the public NotificationManager check is used. A missing service counts
    // as disabled.
    if (Build.VERSION.SDK_INT >= 24) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || !manager.areNotificationsEnabled()) {
            notificationEnabled = false;
        }
    } else {
        // On API 19 to 23 the check goes through AppOpsManager by reflection, using the
        // checkOpNoThrow method and the OP_POST_NOTIFICATION field.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager checker = (AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = application.getApplicationInfo();
            String pkg = application.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);

                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                Object ret = checkOpNoThrowMethod.invoke(checker, new Object[]{value, uid, pkg});
                int i = (Integer) ret;
                boolean res = i == AppOpsManager.MODE_ALLOWED;
                // Any mode other than MODE_ALLOWED counts as disabled. Each reflection exception
                // is swallowed and leaves the flag true.
                if (!res) notificationEnabled = false;
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (NoSuchFieldException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (RuntimeException e) {
            }
        }
    }
    // With notifications on, API 25 exactly gets Api25Toast and other levels get TextToast. With
    // notifications off a WindowToast is used. This must run before the view setup below, because
    // checkInitialized needs toast set.
    setToast(notificationEnabled
            ? ((Build.VERSION.SDK_INT == 25)
            ? new Api25Toast(application)
            : new TextToast(application))
            : new WindowToast(application));

    // Create a rectangle with rounded corners
    GradientDrawable background = new GradientDrawable();
    background.setColor(defaultBackgroundColor);
    // The corner radius is given in dp and converted to pixels through the style.
    background.setCornerRadius(style.dpToPx(toastCornerRadius));

   // The view is built on the application context because the check further down rejects any other
   // context.
   TextView appView = new TextView(application);
    // Converts 14 sp to pixels, so the text follows the user's font scale, and truncates the
    // result to an int. For example, a scaled density of 2.0 gives 28 px, which is then set with
    // the pixel unit so it is not scaled a second time.
    textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, style.context.getResources().getDisplayMetrics());
    // Uses the id android.R.id.message for the view.
    appView.setId(android.R.id.message);
    appView.setTextColor(defaultTextColor);
    appView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    appView.setPaddingRelative(style.getHorizontalPadding(), style.getVerticalPadding(), style.getHorizontalPadding(), style.getVerticalPadding());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    appView.setLayoutParams(layoutParams);
    appView.setBackground(background);
    // setZ exists only from API 21, so on older versions the view keeps its default z.
    if (Build.VERSION.SDK_INT >= 21) appView.setZ(30);
    appView.setMaxLines(5);
    // setToast above has already stored a toast, so this check passes here.
    ToastUtils.checkInitialized();
    ToastUtils.checkNotNull(appView);
        // A view whose context is not the Application is rejected with IllegalArgumentException.
        if (appView.getContext() instanceof Application) {
            if (ToastUtils.toast != null) {
                // Any toast that is showing is cancelled before its view is replaced.
                ToastUtils.toast.cancel();
                ToastUtils.toast.setView(appView);
            }
        } else
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
    // Centers the toast by default. show moves it to the bottom on every call.
    setToastGravity(Gravity.CENTER, 0, 0);
}

  /**
   * Installs nonNull as the shared toast and points the manager at it when the manager exists.
   * When a previous toast exists and the new one has no view, the old view, gravity, offsets and
   * margins are copied across first. This is how init's WindowToast or TextToast picks up the
   * setup of an earlier toast.
   */
  public static void setToast(Toast nonNull) {
      ToastUtils.checkNotNull(nonNull);
      // A toast that already has its own view keeps that view and its own position.
      if ((ToastUtils.toast != null) && (nonNull.getView() == null)) {
          nonNull.setView(ToastUtils.toast.getView());
          nonNull.setGravity(ToastUtils.toast.getGravity(),
                  ToastUtils.toast.getXOffset(),
                  ToastUtils.toast.getYOffset());
          nonNull.setMargin(ToastUtils.toast.getHorizontalMargin(),
                  ToastUtils.toast.getVerticalMargin());
      }
      ToastUtils.toast = nonNull;
      if (ToastUtils.toastHandler != null) {
          ((ToastManager) ToastUtils.toastHandler).toast = nonNull;
      }
  }

  /**
   * Throws IllegalStateException before init. It also needs a view on the toast, because the
   * layout direction is read from the view's resources.
   */
  public static void setToastGravity(int gravity, int xOffset, int yOffset) {
    ToastUtils.checkInitialized();
    // From API 17 relative gravity is resolved against the layout direction, so START becomes LEFT
    // in left-to-right layouts and RIGHT in right-to-left layouts. Older versions get the gravity
    // unchanged.
    toast.setGravity((Build.VERSION.SDK_INT >= 17) ?
            Gravity.getAbsoluteGravity(gravity, toast.getView().getResources()
                    .getConfiguration().getLayoutDirection()) : gravity, xOffset, yOffset);
  }

  /**
   * Queues msg for display at the bottom, 200 px up. A null msg throws. msg is shown as it is, so
   * a percent sign such as in "0,2%/Hari" stays.
   */
  public static final void show(String msg) {
    // A null msg throws NullPointerException from the Kotlin check that carries the parameter
    // name. The throw null after it is never reached.
    if (msg == null) {
      Intrinsics.checkNotNullParameter(msg, "$this$toast");
      throw null;
    }
    int gravity = Gravity.BOTTOM;
    int xOffset = 0;
    // The message is placed 200 px above the bottom edge, with no horizontal shift.
    int yOffset = 200;
    // set toast position
    setToastGravity(gravity, xOffset, yOffset);
    String m = msg;
    // The lock on the class keeps the queue check, the insert and the showing flag consistent when
    // several threads call show at once.
    synchronized (ToastUtils.class) {
      ToastUtils.checkInitialized();
      if (ToastUtils.helper == null) {
        throw null;
      }
      // An empty string is not queued, but the gravity change above has already been applied.
      if ((m == null || "".equals(m)) == false) {
        // add toast into queue, dropping the oldest one when the queue is full
        ToastManager manager = (ToastManager) ToastUtils.toastHandler;
        // A message already in the queue is not added a second time. When offer refuses it, as a
        // bounded queue does when full, the oldest entry is dropped and the offer is tried once
        // more.
        if ((manager.queue.isEmpty() || !manager.queue.contains(m)) && !manager.queue.offer(m)) {
          manager.queue.poll();
          manager.queue.offer(m);
        }
        // Only the first message after an idle period schedules message 1 with a 200 ms delay.
        // Later messages rely on the manager to keep going through its queue until it clears
        // showing.
        if (!manager.showing) {
          manager.showing = true;
          manager.sendEmptyMessageDelayed(1, 200L);
        }
      }
    }
  }
  /**
   * Null hashes as 0, and mixK1 keeps 0 as 0. Any other object's hashCode is scrambled by one
   * MurmurHash3 block step.
   */
  public static int hashOf(@NullableDecl Object object) {
        return mixK1((object == null) ? 0 : object.hashCode());
    }
    /**
     * A hashcode for the set as the sum of its elements' hash codes.
     */
    public static int setHashCode(Set<?> set) {
        // Adds up the element hash codes with int arithmetic, so overflow wraps around and the
        // order of the elements does not matter. A null element adds 0. For example, {1, 2} with
        // Integer hashes gives 3, and an empty set gives 0.
        int hashCode = 0;
        for (Object o : set) {
            // Applying the bitwise complement twice gives back the same value, so each step is a
            // plain wrapping add.
            hashCode = ~~(hashCode + (o != null ? o.hashCode() : 0));
        }
        return hashCode;
    }

  /**
   * Hashes the UTF-8 bytes of data with seed 0. If UTF-8 were reported as unsupported, the
   * platform's default charset would be used instead.
   */
  public static int murmurHash32(String data) {
    byte[] byteArray;
    try {
      byteArray = data.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      byteArray = data.getBytes(); // default encoding
    }
    return murmurHash32(byteArray);
  }

  /**
   * Calculates the MurmurHash3 32-bit hash.
   */
  private static int murmurHash32(byte[] data) {
    // Seed 0. The main loop handles whole 4-byte blocks, the switch handles the 1 to 3 leftover
    // bytes, and the last steps mix in the length.
    int len = data.length;
    int h1 = 0;
    // Clears the low two bits to get the largest multiple of 4 that does not exceed len. For
    // example, len 7 gives 4, which leaves 3 tail bytes.
    int roundedEnd = len & 0xfffffffc; // round down to 4 byte block

    // Each block is read little-endian. The top byte is not masked, because shifting it left by 24
    // pushes its sign-extension bits out of the int.
    for (int i = 0; i < roundedEnd; i += 4) {
      // little endian load order
      int k1 = (data[i] & 0xff) |
              ((data[i + 1] & 0xff) << 8) |
              ((data[i + 2] & 0xff) << 16) |
              (data[i + 3] << 24);
      k1 *= 0xcc9e2d51;
      k1 = Integer.rotateLeft(k1, 15);
      k1 *= 0x1b873593;

      h1 ^= k1;
      h1 = Integer.rotateLeft(h1, 13);
      h1 = h1 * 5 + 0xe6546b64;
    }

    // tail
    int k1 = 0;

    // The fallthrough gathers the tail bytes, for example 3 bytes in positions 16, 8 and 0. The
    // mix then runs once for the tail. With no tail bytes (len & 3 == 0), h1 is left as it is.
    switch (len & 0x03) {
      case 3:
        k1 = (data[roundedEnd + 2] & 0xff) << 16;
        // fallthrough
      case 2:
        k1 |= (data[roundedEnd + 1] & 0xff) << 8;
        // fallthrough
      case 1:
        k1 |= (data[roundedEnd] & 0xff);
        k1 *= 0xcc9e2d51;
        k1 = Integer.rotateLeft(k1, 15);
        k1 *= 0x1b873593;
        h1 ^= k1;
    }

    // finalization
    h1 ^= len;

    // finalization mix force all bits of h1 to avalanche
    h1 ^= h1 >>> 16;
    // These xor-shift and multiply rounds spread every input bit across the whole 32-bit result.
    h1 *= 0x85ebca6b;
    h1 ^= h1 >>> 13;
    h1 *= 0xc2b2ae35;
    h1 ^= h1 >>> 16;

    // For example, "abc" has len 3 and roundedEnd 0, so the loop is skipped and all three bytes go
    // through the case 3 tail.
    return h1;
}

  /**
   * A null context throws NullPointerException from the Kotlin check. The same check opens each of
   * the following display getters and getLanguage.
   */
  public static final float getDensity(Context $this$density) {
    if ($this$density == null) {
      Intrinsics.checkNotNullParameter($this$density, "context");
      throw null;
    }
    // The values come from the resources of the context that is passed in, so they follow that
    // context's configuration.
    Resources r = $this$density.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().density;
  }

  public static final float getScaledDensity(Context $this$scaledDensity) {
    if ($this$scaledDensity == null) {
      Intrinsics.checkNotNullParameter($this$scaledDensity, "context");
      throw null;
    }
    Resources r = $this$scaledDensity.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().scaledDensity;
  }

  public static final int getScreenWidth(Context $this$screenWidth) {
    if ($this$screenWidth == null) {
      Intrinsics.checkNotNullParameter($this$screenWidth, "context");
      throw null;
    }
    Resources r = $this$screenWidth.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().widthPixels;
  }

  public static final int getScreenHeight(Context $this$screenHeight) {
    if ($this$screenHeight == null) {
      Intrinsics.checkNotNullParameter($this$screenHeight, "context");
      throw null;
    }
    Resources r = $this$screenHeight.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().heightPixels;
  }

  public static final float getXdpi(Context $this$xdpi) {
    if ($this$xdpi == null) {
      Intrinsics.checkNotNullParameter($this$xdpi, "context");
      throw null;
    }
    Resources r = $this$xdpi.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().xdpi;
  }

  public static final float getYdpi(Context $this$ydpi) {
    if ($this$ydpi == null) {
      Intrinsics.checkNotNullParameter($this$ydpi, "context");
      throw null;
    }
    Resources r = $this$ydpi.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    return r.getDisplayMetrics().ydpi;
  }

  /**
   * Returns the language code of the primary locale, for example "en" for en_US.
   */
  public static final String getLanguage(Context $this$language) {
    if ($this$language == null) {
      Intrinsics.checkNotNullParameter($this$language, "context");
      throw null;
    }
    Configuration cfg;
    Locale it;
    Resources r = $this$language.getResources();
    Intrinsics.checkNotNullExpressionValue(r, "context.resources");
    cfg = r.getConfiguration();
    // From API 24 a configuration holds a list of locales, and the first one is taken. Earlier
    // versions have only the single locale field.
    if (Build.VERSION.SDK_INT >= 24) {
      Intrinsics.checkNotNullExpressionValue(cfg, "context.resources.configuration");
      it = cfg.getLocales().get(0);
    } else {
      it = cfg.locale;
    }
    Intrinsics.checkNotNullExpressionValue(it, "if (Build.VERSION.SDK_IN\u2026nfiguration.locale;\n    }");
    String language = it.getLanguage();
    Intrinsics.checkNotNullExpressionValue(language, "if (Build.VERSION.SDK_IN\u2026on.locale;\n    }.language");
    return language;
  }

  /**
   * Starts an ACTION_VIEW intent for url in a new task. Any exception from parsing or starting is
   * printed and then swallowed, so a missing handler fails without any notice to the caller.
   */
  public static final void openUrl(BaseActivity $this$openUrl, String url) {
    if ($this$openUrl == null) {
      Intrinsics.checkNotNullParameter($this$openUrl, "context");
      throw null;
    }
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    // Every launcher here uses the same request code, so results from these launches cannot be
    // told apart by request code.
    try {
      Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      $this$openUrl.startActivityForResult(intent, 0x1213);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the launch intent for the "com.android.vending" package and, when that package returns
   * one, turns it into an ACTION_VIEW intent for url. Exceptions are printed and swallowed.
   */
  public static final void openStore(BaseActivity $this$openStore, String url) {
    if ($this$openStore == null) {
      Intrinsics.checkNotNullParameter($this$openStore, "context");
      throw null;
    }
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    try {
      Intent intent = $this$openStore.getPackageManager().getLaunchIntentForPackage("com.android.vending");
      if (intent != null) {
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      $this$openStore.startActivityForResult(intent, 0x1213); // magic number
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts the launch intent that the PackageManager returns for packageName, adding the new-task
   * flag. Any exception is printed and swallowed.
   */
  public static final void launchPackage(BaseActivity $this$launchApp, String packageName) {
    if ($this$launchApp == null) {
      Intrinsics.checkNotNullParameter($this$launchApp, "context");
      throw null;
    }
    if (packageName == null) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      throw null;
    }
    try {
      Intent intent = $this$launchApp.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent != null) {
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      $this$launchApp.startActivityForResult(intent, 0x1213); // magic number
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Tries packageName's launch intent, rewritten to view url. If starting it throws, the url goes
   * to openUrl instead, so a failure in the app path falls back to the generic viewer.
   */
  public static final void openAppOrUrl(BaseActivity $this$openApplication, String packageName, String url) {
    if ($this$openApplication == null) {
      Intrinsics.checkNotNullParameter($this$openApplication, "context");
      throw null;
    }
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    try {
      Intent intent = $this$openApplication.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent != null) {
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      $this$openApplication.startActivityForResult(intent, 0x1213);
    } catch (Exception e) {
      e.printStackTrace();
      // openUrl catches its own exceptions, so this fallback cannot throw from its start call.
      openUrl($this$openApplication, url);
    }
  }

  /**
   * Returns true only when the default handler for a plain http URL belongs to the package that
   * ApplicationUtil reports for context. A missing PackageManager, no default handler, or a
   * handler from another package all give false.
   */
  public static boolean hasBrowserApp(Context context) {
    PackageManager pm = context.getPackageManager();
    if (pm == null) return false;
    // The URL serves only as a sample http link for resolving handlers. It is never opened.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
    // resolveActivity gives the single activity that would handle the intent, while
    // queryIntentActivities lists every activity that accepts default-category intents.
    ResolveInfo info = pm.resolveActivity(intent, 0);
    List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    if (list == null || info == null)
      return false;

    // The resolved activity counts only if it also appears in the default-capable list. The first
    // name match decides the result.
    for (int x = 0; x < list.size(); x++) {
      ResolveInfo inf = list.get(x);
      if (info.activityInfo.name.equals(inf.activityInfo.name))
        return info.activityInfo.packageName.equals(ApplicationUtil.getPackageName(context));
    }
    return false;
  }

  /** Bit 0 of {@code defaults} selects the application context instead of {@code context}. */
  public static String getAppVersion(Context context, int defaults) {
    Context source;
    // For example, defaults 1 reads the version of ShellApplication's context and defaults 0 reads
    // that of the context passed in. A null source throws NullPointerException.
    if ((defaults & 1) != 0) {
      source = ShellApplication.getContext();
    } else {
      source = context;
    }
    if (source == null) {
      Intrinsics.checkNotNullParameter(source, "context");
      throw null;
    }
    String version;
    // Any failure while looking up the package, or a null versionName, produces "" instead of an
    // exception.
    try {
      version = source.getPackageManager().getPackageInfo(source.getPackageName(), 0).versionName;
      Intrinsics.checkNotNullExpressionValue(version, "pi.versionName");
    } catch (Exception e) {
      e.printStackTrace();
      version = "";
    }
    return version;
  }

  /**
   * Logs $this$d at a fixed priority of 6 through the shared LogDispatcher. A null message throws
   * NullPointerException.
   */
  public static final void log(String $this$d) {
    if ($this$d == null) {
      Intrinsics.checkNotNullParameter($this$d, "$this$log");
      throw null;
    }
    int priority = 6;
    // Holding the lock on the dispatcher keeps the tag read, the tag clear and the log call
    // together, so no other thread can change the tag in between.
    LogDispatcher printer = LogManager.dispatcher;
    synchronized (printer) {
      // The tag is cleared after it is read, so it applies to this one message. A null tag is
      // passed on as null.
      String tag = printer.tag.get();
      if (tag != null) {
        printer.tag.remove();
      }
      printer.log(priority, tag, $this$d, null);
    }
  }
  /**
   * True when both are the same reference, including both null. Otherwise a is asked through
   * equals, so a null a with a non-null b gives false.
   */
  public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Accepts 0 to size - 1 and returns index unchanged. For example, index 5 with size 3 throws
   * IndexOutOfBoundsException with the message "index (5) must be less than size (3)".
   */
  public static int checkIndex(int index, int size) {
    if (index >= 0 && index < size) {
      return index;
    }
    String message;
    // A negative size is reported only when index is not negative. A negative index with a
    // negative size gives the "must not be negative" message instead.
    if (index >= 0) {
      if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      }
      message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
    } else {
      message = lenientFormat("%s (%s) must not be negative", "index", index);
    }
    throw new IndexOutOfBoundsException(message);
  }

  /**
   * Wraps delegate in SerializableSupplier when it is Serializable, and in MemoizingSupplier
   * otherwise. A supplier that is already one of those two types is returned as it is, so wrappers
   * are never nested.
   */
  public static <T> Supplier<T> memoize(Supplier<T> delegate) {
    if (!(delegate instanceof MemoizingSupplier) && !(delegate instanceof SerializableSupplier)) {
      if (delegate instanceof Serializable) {
        return new SerializableSupplier<>(delegate);
      }
      return new MemoizingSupplier<>(delegate);
    }
    return delegate;
  }

  /**
   * Builds the message for a position that is out of range. A negative index is reported first. A
   * null desc is printed as "null" by lenientFormat.
   */
  public static String positionIndexMessage(int index, int size, @NullableDecl String desc) {
    if (index < 0) {
      return lenientFormat("%s (%s) must not be negative", desc, index);
    }
    if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
  }

  /**
   * Passes when 0 <= start <= end <= size. For example, start 2 with end 1 and size 5 reports "end
   * index (1) must not be less than start index (2)", while end 7 with size 5 reports "end index
   * (7) must not be greater than size (5)".
   */
  public static void checkRange(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      // Blame is checked in order: first a bad start, then a bad end, and only when both are
      // within 0 to size, the end being before the start.
      throw new IndexOutOfBoundsException(start >= 0 && start <= size
              ? end >= 0 && end <= size
              ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
              Integer.valueOf(start)) : positionIndexMessage(end, size, "end index")
              : positionIndexMessage(start, size, "start index"));
    }
  }

  /**
   * Unlike checkIndex, this accepts index == size, the position just after the last element. For
   * example, index 3 with size 3 passes.
   */
  public static int checkPosition(int index, int size) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(positionIndexMessage(index, size, "index"));
    }
    return index;
  }

  /**
   * errorMessage goes through String.valueOf, so a null message produces the text "null".
   */
  public static void requireState(boolean expression, @NullableDecl Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * Splits input into words, code point by code point. Letters, digits and combining marks form
   * words, CJK letters become one-code-point words each, and everything else separates words. Null
   * input returns null and "" returns an empty array.
   */
  public static String[] splitWords(String input, boolean treatCaps) {
    if (input == null) return null;
    ArrayList<String> words = new ArrayList<>();
    char[] ca = input.toCharArray();
    int begin = 0;
    boolean inword = false;
    // The loop moves by code point size, so a surrogate pair counts as one character and is never
    // split in half.
    for (int i = 0, inputLength = input.length(); i < inputLength; ) {
      int cp = Character.codePointAt(ca, i);
      int size = Character.charCount(cp);
      boolean isCJK = false;
      // Only letters are tested for CJK blocks, so CJK punctuation falls through to the separator
      // branch.
      if (Character.isLetter(cp)) {
        UnicodeBlock block = UnicodeBlock.of(cp);
        isCJK = (block == UnicodeBlock.BOPOMOFO ||
                block == UnicodeBlock.BOPOMOFO_EXTENDED ||
                block == UnicodeBlock.CJK_COMPATIBILITY ||
                block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                block == UnicodeBlock.HANGUL_JAMO ||
                block == UnicodeBlock.HANGUL_SYLLABLES ||
                block == UnicodeBlock.HIRAGANA ||
                block == UnicodeBlock.KATAKANA ||
                block == UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                        );
        // Two extra code point ranges are also treated as CJK.
        isCJK |= ((cp >= 0xFF66 && cp <= 0xFF9D) ||
                (cp >= 0xFFA1 && cp <= 0xFFDC));
      }
      // With treatCaps set, an apostrophe starts or continues a word. For example, "don't stop"
      // gives [don't, stop], but [don, t, stop] without the flag.
      if (!isCJK) {
        if (Character.isLetterOrDigit(cp) ||
                Character.getType(cp) == Character.NON_SPACING_MARK ||
                Character.getType(cp) == Character.COMBINING_SPACING_MARK) {
          if (!inword) {
            begin = i;
            inword = true;
          }
        } else if (!treatCaps || Character.charCount(cp) != 1 || Character.toChars(cp)[0] != '\'') {
          if (inword) {
            words.add(new String(ca, begin, i - begin));
            inword = false;
          }
        } else if (!inword) {
          // A word can begin with an apostrophe, as in "'tis", which stays one word when treatCaps
          // is set.
          begin = i;
          inword = true;
        }
      } else {
        // A word in progress is closed before the CJK character, so "abc日" gives [abc, 日].
        if (inword) {
          words.add(new String(ca, begin, i - begin));
          inword = false;
        }
        words.add(new String(ca, i, size));
      }
      i += size;
    }
    // Closes a word that runs to the end of the input, which no separator would otherwise close.
    if (inword)
      words.add(new String(ca, begin, input.length() - begin));

    return words.toArray(new String[words.size()]);
  }

  /**
   * Returns true when the PackageManager knows the named package and false on any exception. Uses
   * ShellApplication's context rather than a context passed in by the caller.
   */
  public static final boolean isInstallApp(String $this$isInstallAPP) {
    if ($this$isInstallAPP == null) {
        Intrinsics.checkNotNullParameter($this$isInstallAPP, "$this$isInstallAPP");
        throw null;
    }
        Context context = ShellApplication.getContext();
    boolean installed = false;
    PackageManager pm =  context.getPackageManager();
    try {
        pm.getPackageInfo($this$isInstallAPP, 256);
        installed = true;
    } catch (Exception e) {
        installed = false;
    }
    return installed;
  }

  /**
   * Counts from 1 to 999 are printed as plain digits. Thousands, millions and billions are divided
   * down, formatted with NumberFormatter and given the suffix "rb", "jt" or "m". Zero and negative
   * counts fall through to the last branch and are printed as plain digits.
   */
  public static String formatCount(int count) {
    final StringBuilder sb = new StringBuilder();
    double outer = count;
    if ((count > 0) && (count <1000)) {
      sb.append(count);
    } else if ((1000 <= count) && (count < 1000000)) {
        // For example, 1500 becomes 1.5 before it is formatted and "rb" is appended.
        outer /= 1000.0;
        sb.append(NumberFormatter.format(outer,",", 3,0)).append("rb");
    } else if ((1000000 <= count) && (count < 1000000000)) {
        outer /= 1000000.0;
        sb.append(NumberFormatter.format(outer,",", 3,0)).append("jt");
    } else if ((1000000000 <= count) && (count < Long.MAX_VALUE)) {
        outer /= 1000000000.0;
        sb.append(NumberFormatter.format(outer,",", 3,0)).append("m");
    } else
    sb.append(count);
    // Every "." is removed from the final text, including any that NumberFormatter put out.
    return StringsKt.replace(sb.toString(),".","",false);
  }

    /**
     * Replaces each "%s" in template with the next argument in turn. For example, ("%s (%s)",
     * "index", 5) gives "index (5)". Placeholders left without an argument stay as a literal "%s".
     * Each slot of args is overwritten with its string form.
     */
    public static String lenientFormat(@NullableDecl String template, @NullableDecl Object... args) {
      int templateStart = 0;
      // Each argument is turned into a string before any substitution, so an argument whose
      // toString throws is rendered as a marker instead of stopping the format.
      for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        String argStr;
        if (arg != null) {
          try {
            argStr = arg.toString();

          } catch (Exception e) {
            // The identity string, class name plus '@' plus hex identity hash, is built without
            // calling the toString that just failed.
            String objectToString =
                    arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e);
    // Only a starting capacity. The builder grows as needed for the "<... threw ...>" marker.
    final int len = objectToString.length() + 9;
    StringBuilder sb = new StringBuilder(len);
    sb.append("<");
    sb.append(objectToString);
    sb.append(" threw ");
    sb.append(e.getClass().getName());
    sb.append(">");
    argStr = sb.toString();
          }
        } else {
          argStr = "null";
        }
        args[i] = argStr;
      }

      // start substituting the arguments into the '%s' placeholders
      StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
      int placeholderStart;
      int i = 0;
      // Stops at the first missing placeholder. i then points at the first argument that was not
      // used.
      for (; i < args.length; i++) {
        placeholderStart = template.indexOf("%s", templateStart);
        if (placeholderStart == -1) {
          break;
        }
        builder.append(template, templateStart, placeholderStart);
        builder.append(args[i]);
        templateStart = placeholderStart + 2;
      }
      // Copies the rest of the template after the last placeholder that was used.
      builder.append(template, templateStart, template.length());

      // if we run out of placeholders, append the extra args in square braces
      if (i < args.length) {
        // Extra arguments are listed in brackets. For example, ("%s", "a", "b", "c") gives "a [b,
        // c]".
        builder.append(" [");
        builder.append(args[i++]);
        while (i < args.length) {
          builder.append(", ");
          builder.append(args[i++]);
        }
        builder.append(']');
      }
      return builder.toString();
    }
  /**
   * Copies all bytes from the input stream to the output stream, closing both streams afterwards
   * when {@code close} is set.
   *
   * @param from the input stream to read from
   * @param to the output stream to write to
   * @param close whether to close both streams when done or on failure
   * @return the number of bytes copied
   * @throws IOException if an I/O error occurs
   */
  @Deprecated
  public static long copy(InputStream from, OutputStream to, boolean close)
          throws IOException {
    // Reads in chunks of up to 1024 bytes until read returns -1, counting every byte that is
    // written. For example, 2500 bytes might arrive as 1024, 1024 and 452 and return 2500.
    int defaultBufferSize = 1024;
    byte[] buf = new byte[defaultBufferSize];
    long total = 0;
    try {
      while (true) {
          int r = from.read(buf, 0, defaultBufferSize);
          if (r == -1) {
              break;
          }
          total += (long) r;
          to.write(buf, 0, r);
      }
    } catch (Throwable e) {
      // When close is set and anything is thrown, both streams are closed, close errors are
      // ignored, and the original throwable is rethrown.
      if (close) {
        if (from != null) {
          try {
            from.close();
          } catch (IOException ignored) {
          }
        }
        if (to != null) {
          try {
            to.close();
          } catch (IOException ignored) {
          }
        }
      }
      throw e;
    }
    // After a normal end with close set, both streams are closed and any close error is ignored.
    if (close) {
      try {
        from.close();
      } catch (IOException ignored) {
      }
      if (to != null) {
        try {
          to.close();
        } catch (IOException ignored) {
        }
      }
    }
    return total;
}

  /** Bits of {@code n} select the default value for the matching argument. */
  public static String joinTo(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 function1, int n) {
    // For example, n = 63 applies every default: separator ", ", empty prefix and postfix, no
    // limit, "..." as the truncation text and no transform.
    if ((n & 1) != 0) {
      separator = ", ";
    }
    if ((n & 2) != 0) {
      prefix = "";
    }
    if ((n & 4) != 0) {
      postfix = "";
    }
    if ((n & 8) != 0) {
      limit = -1;
    }
    if ((n & 16) != 0) {
      truncated = "...";
    }
    if ((n & 32) != 0) {
      function1 = null;
    }
    // The null checks run after the defaults are applied, so a null argument whose default bit is
    // set is accepted.
    if (prefix == null) {
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      throw null;
    }
    if (postfix == null) {
      Intrinsics.checkNotNullParameter(postfix, "postfix");
      throw null;
    }
    if (truncated == null) {
      Intrinsics.checkNotNullParameter(truncated, "truncated");
      throw null;
    }
    StringBuilder builder = new StringBuilder();
    builder.append(prefix);
    int count = 0;
    // The iterator is requested only once, so a sequence that can be iterated only once is allowed
    // here.
    for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
      Object element = iterator.next();
      // The separator is added before the limit test, so a cut-off list ends with separator then
      // truncated. For example, a, b, c with limit 2 gives "a, b, ...".
      if (++count > 1) {
        builder.append(separator);
      }
      // A negative limit means no limit. Otherwise the loop stops at the first element beyond
      // limit, which leaves count at limit + 1.
      if (limit >= 0 && count > limit) {
        break;
      }
      StringsKt.appendElement(builder, element, function1);
    }
    // count can only exceed limit if the loop was stopped early, so the truncation text appears
    // only when elements were dropped.
    if (limit >= 0 && count > limit) {
      builder.append(truncated);
    }
    builder.append(postfix);
    String joined = builder.toString();
    Intrinsics.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
    return joined;
}

  /**
   * nextInt(from, until) excludes until, so the three branches pick bounds that include
   * range.getLast() without int overflow. An empty range throws IllegalArgumentException.
   */
  public static final int randomInt(Random $this$nextInt, IntRange range) {
    if (range.isEmpty()) {
      throw new IllegalArgumentException("Cannot get random in empty range: " + range);
    }
    int randomNumber;
    // For example, 1..6 becomes nextInt(1, 7).
    if (range.getLast() < Integer.MAX_VALUE) {
      randomNumber = $this$nextInt.nextInt(range.getFirst(), range.getLast() + 1);
    }
    else if (range.getFirst() > Integer.MIN_VALUE) {
      // getLast() + 1 would overflow here, so the bounds are shifted down by one and 1 is added
      // back. For example, 5..MAX_VALUE becomes nextInt(4, MAX_VALUE) + 1.
      randomNumber = $this$nextInt.nextInt(range.getFirst() - 1, range.getLast()) + 1;
    }
    else {
      // A range that covers every int value uses nextInt() with no bounds.
      randomNumber = $this$nextInt.nextInt();
    }
    return randomNumber;
  }

  /**
   * Returns a random (version 4) UUID in its standard 36-character form with hyphens.
   */
  public static final String randomUuid() {
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
    return uuid;
  }

  /**
   * Every iteration of the returned sequence hands out the same iterator. ConstrainedOnceSequence
   * makes a second iteration throw instead of seeing an iterator that is already used up.
   */
  public static final <T> Sequence<T> asSequence(Iterator<? extends T> $this$asSequence) {
    if ($this$asSequence == null) {
      Intrinsics.checkNotNullParameter($this$asSequence, "$this$asSequence");
      throw null;
    }
    final Sequence $this$constrainOnce$iv = () -> $this$asSequence;
    return ($this$constrainOnce$iv instanceof ConstrainedOnceSequence) ? $this$constrainOnce$iv : new ConstrainedOnceSequence($this$constrainOnce$iv);
  }

  /**
   * Drains the sequence into an ArrayList. optimizeReadOnlyList turns zero or one element into an
   * empty or a single-element list, and returns larger lists as they are.
   */
  public static final <T> List<T> toList(Sequence<? extends T> $this$toList$FU$1) {
    ArrayList destination$iv$iv = new ArrayList();
    Iterator element$iv$iv = $this$toList$FU$1.iterator();
    while (element$iv$iv.hasNext()) {
      Object t = element$iv$iv.next();
      destination$iv$iv.add(t);
    }
    return CollectionsKt.optimizeReadOnlyList((List) destination$iv$iv);
  }

  /**
   * The returned sequence is lazy: transform runs only as elements are iterated, and runs again on
   * each new iteration.
   */
  public static final <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
    return new TransformingSequence<>($this$map, transform);
  }

  /**
   * Maps a primitive Java class to its wrapper class, for example int to Integer.class, so that
   * the result can be used for boxed values. Classes that are not primitive are returned
   * unchanged.
   */
  public static final <T extends Object> Class<T> javaObjectType(KClass<T> $this$javaObjectType) {
    if ($this$javaObjectType == null) {
      Intrinsics.checkNotNullParameter($this$javaObjectType, "$this$javaObjectType");
      throw null;
    }
    // Assumes the KClass is backed by ClassBasedDeclarationContainer. Any other implementation
    // throws ClassCastException.
    Class jClass = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
    Class clazz;
    // The switch compares Class.getName(), which for primitives is the keyword itself, such as
    // "int".
    if ((jClass).isPrimitive()) {
      String simpleName = (jClass).getName();

      switch (simpleName) {
        case "boolean":
          clazz = Boolean.class;
          break;

        case "char":
          clazz = Character.class;
          break;

        case "byte":
          clazz = Byte.class;
          break;

        case "short":
          clazz = Short.class;
          break;

        case "int":
          clazz = Integer.class;
          break;

        case "float":
          clazz = Float.class;
          break;

        case "long":
          clazz = Long.class;
          break;

        case "double":
          clazz = Double.class;
          break;

        case "void":
          clazz = Void.class;
          break;

        default:
          clazz = jClass;
          break;
      }
    } else {
      clazz = jClass;
    }
    return clazz;
  }

  /**
   * Throws NullPointerException with a fixed message, used by init and setToast on the objects
   * they are given.
   */
  public static void checkNotNull(Object object) {
      if (object == null) {
          throw new NullPointerException("are you ok?");
      }
  }

  /**
   * Guards every method that reads the shared toast. The field is set only through setToast, which
   * init calls.
   */
  public static void checkInitialized() {
      if (ToastUtils.toast == null) {
          throw new IllegalStateException("ToastUtils has not been initialized");
      }
  }

}
