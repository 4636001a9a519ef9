// Stand-in for RxHttp's rxhttp.RxHttpPlugins: setOnParamAssembly sets the hook that
// onParamAssembly(param) applies to every request's Param before it is sent (see
// rxhttp.wrapper.await.AwaitImpl). A plain static slot, so a new Application can set it again.
package rxhttp;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
  private static Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

  private RxHttpPlugins() {
  }

  public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
    RxHttpPlugins.onParamAssembly = onParamAssembly;
  }

  // The hook's result, or source itself when no hook is set or the hook gives null.
  public static Param<?> onParamAssembly(Param<?> source) {
    Function<? super Param<?>, ? extends Param<?>> f = onParamAssembly;
    Param<?> result = f == null ? null : f.apply(source);
    return result == null ? source : result;
  }
}
