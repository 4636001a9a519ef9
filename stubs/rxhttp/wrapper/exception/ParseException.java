// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException: a response the parser rejects;
// getErrorCode() is the error code, the message is the server's message.
package rxhttp.wrapper.exception;

import java.io.IOException;
import okhttp3.Response;

public class ParseException extends IOException {
  private final String errorCode;

  public ParseException(String code, String message, Response response) {
    super(message);
    this.errorCode = code;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
