// Stand-in for RxHttp's rxhttp.wrapper.param.Param<P>: a request's url, method and headers;
// buildRequest() builds the OkHttp request. postJsonArray(url) makes a JsonArrayParam.
package rxhttp.wrapper.param;

import java.util.Map;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Keeps a request's url, method and added headers; buildRequest combines them with the subclass's
 * getRequestBody into an OkHttp Request.
 */
public abstract class Param<P extends Param<P>> {
  public enum Method {
    GET, POST
  }

  private final String url;
  private final Method method;
  private final Headers.Builder headers = new Headers.Builder();

  protected Param(String url, Method method) {
    this.url = url;
    this.method = method;
  }

  public static JsonArrayParam postJsonArray(String url) {
    return new JsonArrayParam(url);
  }

  public final String getUrl() {
    return url;
  }

  public final Method getMethod() {
    return method;
  }

  @SuppressWarnings("unchecked")
  public final P addAllHeader(Map<String, String> headers) {
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      this.headers.add(entry.getKey(), entry.getValue());
    }
    return (P) this;
  }

  public abstract RequestBody getRequestBody();

  public final Request buildRequest() {
    return new Request.Builder()
        .url(url)
        .headers(headers.build())
        .method(method.name(), getRequestBody())
        .build();
  }
}
