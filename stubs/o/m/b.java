// Stand-in for kotlin.collections.CollectionsKt under its minified name o.m.b, with
// c(List) = optimizeReadOnlyList (internal in the stdlib): an empty list becomes emptyList(), a
// one-element list listOf(element), a longer one is returned as it is.
package o.m;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b {
  private b() {
  }

  public static <T> List<T> c(List<? extends T> list) {
    switch (list.size()) {
      case 0:
        return CollectionsKt.emptyList();
      case 1:
        return CollectionsKt.listOf(list.get(0));
      default:
        return (List<T>) list;
    }
  }
}
