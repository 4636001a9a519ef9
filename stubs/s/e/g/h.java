// Stand-in for RxHttp's rxhttp.wrapper.param.Param<P> (minified s.e.g.h): a request's url, method
// and headers. j() = getMethod(), i(Map) = addAllHeader(Map); a(...) builds the OkHttp request.
package s.e.g;

import java.util.Map;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class h<P extends h<P>> {
  public enum Method {
    GET, POST
  }

  private final String url;
  private final Method method;
  private final Headers.Builder headers = new Headers.Builder();

  protected h(String url, Method method) {
    this.url = url;
    this.method = method;
  }

  public final String getUrl() {
    return url;
  }

  public final Method j() {
    return method;
  }

  @SuppressWarnings("unchecked")
  public final P i(Map<String, String> headers) {
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      this.headers.add(entry.getKey(), entry.getValue());
    }
    return (P) this;
  }

  public abstract RequestBody getRequestBody();

  public final Request a() {
    return new Request.Builder()
        .url(url)
        .headers(headers.build())
        .method(method.name(), getRequestBody())
        .build();
  }
}
