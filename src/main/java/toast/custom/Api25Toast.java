package toast.custom;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * TextToast for Android 7.1, where a toast whose window token has gone (the main thread was blocked
 * past its time) crashes the app with BadTokenException: the toast's internal handler is wrapped so
 * that this error is caught and printed.
 */
public final class Api25Toast extends TextToast {

  public Api25Toast(Application application) {
    super(application);
    try {
      Field tnField = android.widget.Toast.class.getDeclaredField("mTN");
      tnField.setAccessible(true);
      Object tn = tnField.get(this);
      Field handlerField = tnField.getType().getDeclaredField("mHandler");
      handlerField.setAccessible(true);
      Handler handler = (Handler) handlerField.get(tn);
      handlerField.set(tn, new SafeHandler(handler));
    } catch (Exception e) {
      // Without the fields the toast works as a plain TextToast.
      e.printStackTrace();
    }
  }

  private static final class SafeHandler extends Handler {
    private final Handler delegate;

    SafeHandler(Handler delegate) {
      super(delegate.getLooper());
      this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
      try {
        delegate.handleMessage(msg);
      } catch (WindowManager.BadTokenException | IllegalStateException e) {
        e.printStackTrace();
      }
    }
  }
}
