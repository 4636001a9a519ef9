// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser<T> (minified s.e.h.a): mType is the
// result type (given, or read from the subclass's type argument); convert(response, type) turns a
// 2xx body into type with Gson and throws HttpStatusCodeException (s.e.f.b) for other statuses.
package s.e.h;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.Response;
import okhttp3.ResponseBody;
import s.e.f.b;

public abstract class a<T> {
  private static final Gson GSON = new Gson();

  protected Type mType;

  protected a() {
    Type superclass = getClass().getGenericSuperclass();
    if (!(superclass instanceof ParameterizedType)) {
      throw new RuntimeException("Missing type parameter.");
    }
    mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
  }

  protected a(Type type) {
    mType = type;
  }

  public abstract T onParse(Response response) throws IOException;

  protected final <R> R convert(Response response, Type type) throws IOException {
    ResponseBody body = response.body();
    String text = body == null ? "" : body.string();
    if (!response.isSuccessful()) {
      throw new b(response, text);
    }
    R result = GSON.fromJson(text, type);
    if (result == null) {
      throw new JsonSyntaxException("Could not deserialize body as " + type);
    }
    return result;
  }
}
