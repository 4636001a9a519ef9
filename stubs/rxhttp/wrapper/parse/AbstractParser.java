// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser<T>: mType is the result type (given,
// or read from the subclass's type argument); convert(response, type) turns a 2xx body into type
// with Gson and throws HttpStatusCodeException for other statuses.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public abstract class AbstractParser<T> {
  private static final Gson GSON = new Gson();

  protected Type mType;

  protected AbstractParser() {
    Type superclass = getClass().getGenericSuperclass();
    if (!(superclass instanceof ParameterizedType)) {
      throw new RuntimeException("Missing type parameter.");
    }
    mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
  }

  protected AbstractParser(Type type) {
    mType = type;
  }

  public abstract T onParse(Response response) throws IOException;

  protected final <R> R convert(Response response, Type type) throws IOException {
    ResponseBody body = response.body();
    String text = body == null ? "" : body.string();
    if (!response.isSuccessful()) {
      throw new HttpStatusCodeException(response, text);
    }
    R result = GSON.fromJson(text, type);
    if (result == null) {
      throw new JsonSyntaxException("Could not deserialize body as " + type);
    }
    return result;
  }
}
