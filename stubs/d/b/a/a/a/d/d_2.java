// Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener under its minified name
// d.b.a.a.a.d.d_2: a() = onLoadMore. It is the real
// com.chad.library.adapter.base.listener.OnLoadMoreListener, whose onLoadMore calls a.
package d.b.a.a.a.d;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface d_2 extends OnLoadMoreListener {
  void a();

  @Override default void onLoadMore() {
    a();
  }
}
