// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException (minified s.e.f.b): a
// response whose HTTP status is not 2xx; e is the status code.
package s.e.f;

import java.io.IOException;
import okhttp3.Response;

public class b extends IOException {
  public final String e;

  public b(Response response, String body) {
    super(response.code() + " " + response.message() + " " + response.request().url() + "\n" + body);
    this.e = String.valueOf(response.code());
  }
}
