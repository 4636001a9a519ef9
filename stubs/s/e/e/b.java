// Stand-in for RxHttp's rxhttp.wrapper.entity.ParameterizedTypeImpl (minified s.e.e.b):
// a(raw, arg) is ParameterizedTypeImpl.get(raw, arg), built by Gson's TypeToken.
package s.e.e;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public final class b {
  private b() {
  }

  public static Type a(Class<?> rawType, Type actualType) {
    return TypeToken.getParameterized(rawType, actualType).getType();
  }
}
