// Stand-in for RxHttp's rxhttp.wrapper.entity.ParameterizedTypeImpl: get(raw, arg) is the
// parameterized type raw<arg>, built by Gson's TypeToken.
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl {
  private ParameterizedTypeImpl() {
  }

  public static Type get(Class<?> rawType, Type actualType) {
    return TypeToken.getParameterized(rawType, actualType).getType();
  }
}
