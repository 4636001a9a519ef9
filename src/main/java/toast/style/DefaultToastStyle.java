package toast.style;

import android.content.Context;

/** Padding of 24 dp at the sides and 16 dp above and below the text. */
public class DefaultToastStyle extends ToastStyle {

  public DefaultToastStyle(Context context) {
    super(context);
  }

  @Override
  public int getHorizontalPadding() {
    return dpToPx(24);
  }

  @Override
  public int getVerticalPadding() {
    return dpToPx(16);
  }
}
