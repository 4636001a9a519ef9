package toast.style;

import android.content.Context;
import android.util.TypedValue;

/**
 * Look of the shared toast view: its padding, and dp conversion against the context's display
 * metrics.
 */
public abstract class ToastStyle {
  public final Context context;

  protected ToastStyle(Context context) {
    this.context = context;
  }

  /** Whole pixels for dp, truncated: 8 dp at density 2.625 is 21 px. */
  public int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /** Start and end padding in pixels. */
  public abstract int getHorizontalPadding();

  /** Top and bottom padding in pixels. */
  public abstract int getVerticalPadding();
}
