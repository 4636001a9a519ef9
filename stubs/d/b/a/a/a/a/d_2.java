// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModuleConfig under its minified name
// d.b.a.a.a.a.d_2: a(view) = setDefLoadMoreView, the load-more view every adapter's load-more
// module starts with. Hands on to com.chad.library.adapter.base.module.LoadMoreModuleConfig.
package d.b.a.a.a.a;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;

public final class d_2 {
  private d_2() {
  }

  public static void a(BaseLoadMoreView loadMoreView) {
    LoadMoreModuleConfig.setDefLoadMoreView(loadMoreView);
  }
}
