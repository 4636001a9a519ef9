package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.IdRes;
import app.base.LayoutRes;

public final class LoadMoreView extends d.b.a.a.a.e.a {
  @Override public View b(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_complete_view);
  }

  @Override public View c(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_end_view);
  }

  @Override public View d(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_fail_view);
  }

  @Override public View e(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_loading_view);
  }

  @Override public View f(ViewGroup viewGroup) {
    return j.a.a.a.a.Z(viewGroup, LayoutRes.view_load_more);
  }
}
