// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException: a response whose HTTP
// status is not 2xx; getStatusCode() is the status code.
package rxhttp.wrapper.exception;

import java.io.IOException;
import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
  private final String statusCode;

  public HttpStatusCodeException(Response response, String body) {
    super(response.code() + " " + response.message() + " " + response.request().url() + "\n" + body);
    this.statusCode = String.valueOf(response.code());
  }

  public String getStatusCode() {
    return statusCode;
  }
}
