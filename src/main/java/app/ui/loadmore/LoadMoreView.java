/*
 * Supplies the load-more footer for a list adapter. getRootView inflates the footer layout, and
 * the other methods return its child views for the loading, complete, end and failure states,
 * which BaseLoadMoreView switches between as the load state changes.
 */
package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.IdRes;
import app.base.LayoutRes;

public final class LoadMoreView extends BaseLoadMoreView {
  @Override public View getLoadComplete(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_complete_view);
  }

  @Override public View getLoadEndView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_end_view);
  }

  @Override public View getLoadFailView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_load_fail_view);
  }

  @Override public View getLoadingView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.getView(IdRes.load_more_loading_view);
  }

  @Override public View getRootView(ViewGroup viewGroup) {
    return AdapterUtilsKt.getItemView(viewGroup, LayoutRes.view_load_more);
  }
}
