/*
 * Orders Map.Entry objects by their values, compared as Strings in natural order; each value must
 * be a non-null String.
 */
package app.support;

import java.util.Comparator;
import java.util.Map;

public final class ValueComparator<T> implements Comparator<T> {
  public static final ValueComparator instance = new ValueComparator();

  @Override public int compare(Object obj, Object obj2) {
    return ((String) ((Map.Entry) obj).getValue()).compareTo((String) ((Map.Entry) obj2).getValue());
  }
}
