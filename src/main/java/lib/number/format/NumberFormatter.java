package lib.number.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberFormatter {
  private NumberFormatter() {
  }

  /**
   * value rounded half up to decimals fraction digits (written after a '.'), with the whole part split
   * into groups of groupSize digits joined by separator: format(1500000, ",", 3, 0) is "1,500,000",
   * format(1234.56, ",", 3, 1) is "1,234.6". A groupSize below 1 leaves the digits ungrouped.
   */
  public static String format(double value, String separator, int groupSize, int decimals) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      return String.valueOf(value);
    }
    BigDecimal rounded = BigDecimal.valueOf(value).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP);
    String plain = rounded.abs().toPlainString();
    int point = plain.indexOf('.');
    String whole = point < 0 ? plain : plain.substring(0, point);
    StringBuilder sb = new StringBuilder();
    if (rounded.signum() < 0) {
      sb.append('-');
    }
    if (groupSize > 0) {
      int first = whole.length() % groupSize;
      if (first == 0) {
        first = groupSize;
      }
      sb.append(whole, 0, first);
      for (int i = first; i < whole.length(); i += groupSize) {
        sb.append(separator).append(whole, i, i + groupSize);
      }
    } else {
      sb.append(whole);
    }
    if (point >= 0) {
      sb.append(plain, point, plain.length());
    }
    return sb.toString();
  }
}
