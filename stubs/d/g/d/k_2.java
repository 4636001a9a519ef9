// Stand-in for Gson's com.google.gson.Gson (minified d.g.d.k_2; Gson itself is final, so this
// hands on to one): f(src) = toJson(src).
package d.g.d;

import com.google.gson.Gson;

public final class k_2 {
  private final Gson gson = new Gson();

  public String f(Object src) {
    return gson.toJson(src);
  }
}
