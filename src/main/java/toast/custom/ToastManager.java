package toast.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Shows the queued messages on the shared toast one after another, on the main thread. ToastUtils.show
 * offers a message to queue (at most three; a message already queued is not added again, and when the
 * queue is full the oldest is dropped) and, unless showing is set, sets it and sends SHOW. A message
 * stays at the head of the queue while it is on screen and is removed when its time is up.
 */
public final class ToastManager extends Handler implements ToastHost {
  public static final int SHOW = 1;
  public static final int NEXT = 2;
  /** Pause between two messages, in milliseconds. */
  public static final int DELAY = 200;
  /** Messages longer than this many characters are shown for Toast.LENGTH_LONG. */
  public static final int LONG_TEXT = 20;

  public Toast toast;
  public final Queue<String> queue = new ArrayBlockingQueue<>(3);
  public volatile boolean showing;

  public ToastManager() {
    super(Looper.getMainLooper());
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case SHOW: {
        String text = queue.peek();
        if (text == null || toast == null) {
          showing = false;
          break;
        }
        boolean isLong = text.length() > LONG_TEXT;
        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
        // LENGTH_LONG is 3.5 s and LENGTH_SHORT 2 s on screen.
        sendEmptyMessageDelayed(NEXT, (isLong ? 3500 : 2000) + DELAY);
        break;
      }
      case NEXT:
        queue.poll();
        if (queue.isEmpty()) {
          showing = false;
        } else {
          sendEmptyMessage(SHOW);
        }
        break;
      default:
        break;
    }
  }
}
