// Stand-in for RxHttp's rxhttp.wrapper.param.JsonArrayParam, made by Param.postJsonArray(url): a
// POST to the default domain (com.garroto.aman.easy.http.Url.baseUrl) plus url, whose body is a
// JSON array; addAll(json) adds the elements of a JSON array string, read leniently so
// List.toString forms such as [[536, privacy-policy]] pass (numbers stay numbers, bare words
// become strings).
package rxhttp.wrapper.param;

import com.garroto.aman.easy.http.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonArrayParam extends Param<JsonArrayParam> {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final JsonArray list = new JsonArray();

  JsonArrayParam(String url) {
    super(withDefaultDomain(url), Method.POST);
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

  public JsonArrayParam addAll(String jsonArray) {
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
