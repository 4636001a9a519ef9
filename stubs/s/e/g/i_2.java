// Stand-in for RxHttp's JsonArrayParam with its static factory (minified s.e.g.i_2): a(url) =
// postJsonArray(url), a POST to the default domain (com.garroto.aman.easy.http.Url.baseUrl) plus
// url, whose body is a JSON array; e(json) = addAll(json), which adds the elements of a JSON array
// string, read leniently so List.toString forms such as [[536, privacy-policy]] pass (numbers stay
// numbers, bare words become strings).
package s.e.g;

import com.garroto.aman.easy.http.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class i_2 extends h<i_2> {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final JsonArray list = new JsonArray();

  private i_2(String url) {
    super(url, Method.POST);
  }

  public static i_2 a(String url) {
    return new i_2(withDefaultDomain(url));
  }

  private static String withDefaultDomain(String url) {
    if (url.startsWith("http")) {
      return url;
    }
    String domain = Url.baseUrl;
    if (domain.endsWith("/") && url.startsWith("/")) {
      return domain + url.substring(1);
    }
    if (!domain.endsWith("/") && !url.startsWith("/")) {
      return domain + "/" + url;
    }
    return domain + url;
  }

  public i_2 e(String jsonArray) {
    JsonElement element = JsonParser.parseString(jsonArray);
    if (element.isJsonArray()) {
      list.addAll(element.getAsJsonArray());
    } else {
      list.add(element);
    }
    return this;
  }

  @Override
  public RequestBody getRequestBody() {
    return RequestBody.create(list.toString(), JSON);
  }
}
