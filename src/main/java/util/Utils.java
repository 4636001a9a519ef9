package util;

import android.widget.TextView;

import ui.holder.BaseViewHolder;

public final class Utils {
  private Utils() {
  }

  /**
   * Sets text on the TextView with id in holder (nothing happens when the layout has no such view) and
   * returns holder for chaining. Bit 2 (4) of defaults selects the default type,
   * TextView.BufferType.NORMAL; the last argument is unused.
   */
  public static BaseViewHolder setText(BaseViewHolder holder, int id, CharSequence text, TextView.BufferType type, int defaults, Object unused) {
    if ((defaults & 4) != 0) {
      type = TextView.BufferType.NORMAL;
    }
    TextView view = holder.getView(id);
    if (view != null) {
      view.setText(text, type);
    }
    return holder;
  }
}
