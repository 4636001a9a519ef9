// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (minified s.e.f.c): a response
// the parser rejects; e is the error code, the message is the server's message.
package s.e.f;

import java.io.IOException;
import okhttp3.Response;

public class c extends IOException {
  public final String e;

  public c(String code, String message, Response response) {
    super(message);
    this.e = code;
  }
}
