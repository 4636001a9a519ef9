package ext.text.util;

import kotlin.text.StringsKt;
import o.p.b.Function1;

/** String helpers for Java callers, in the shape of Kotlin's string functions. */
public final class TextUtils2 {
  private TextUtils2() {
  }

  /**
   * Every occurrence of oldValue in s replaced by newValue. Bit 2 (4) of defaults selects the default
   * ignoreCase, false.
   */
  public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int defaults) {
    if ((defaults & 4) != 0) {
      ignoreCase = false;
    }
    return StringsKt.replace(s, oldValue, newValue, ignoreCase);
  }

  /**
   * Appends element to builder: through transform when there is one, a CharSequence (or null) as it
   * is, a Character as a char, anything else as its toString.
   */
  public static void appendElement(StringBuilder builder, Object element, Function1 transform) {
    if (transform != null) {
      builder.append((CharSequence) transform.invoke(element));
    } else if (element == null || element instanceof CharSequence) {
      builder.append((CharSequence) element);
    } else if (element instanceof Character) {
      builder.append(((Character) element).charValue());
    } else {
      builder.append(element.toString());
    }
  }
}
