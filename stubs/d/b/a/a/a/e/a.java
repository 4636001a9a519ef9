// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreView under its minified name
// d.b.a.a.a.e.a: b = getLoadComplete, c = getLoadEndView, d = getLoadFailView, e = getLoadingView,
// f = getRootView. It is the real com.chad.library.adapter.base.loadmore.BaseLoadMoreView, whose
// members call the minified ones a subclass overrides.
package d.b.a.a.a.e;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class a extends BaseLoadMoreView {
  public abstract View b(BaseViewHolder holder);

  public abstract View c(BaseViewHolder holder);

  public abstract View d(BaseViewHolder holder);

  public abstract View e(BaseViewHolder holder);

  public abstract View f(ViewGroup parent);

  @Override public View getLoadComplete(BaseViewHolder holder) {
    return b(holder);
  }

  @Override public View getLoadEndView(BaseViewHolder holder) {
    return c(holder);
  }

  @Override public View getLoadFailView(BaseViewHolder holder) {
    return d(holder);
  }

  @Override public View getLoadingView(BaseViewHolder holder) {
    return e(holder);
  }

  @Override public View getRootView(ViewGroup parent) {
    return f(parent);
  }
}
