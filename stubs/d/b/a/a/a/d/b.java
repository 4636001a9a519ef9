// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener under its minified name
// d.b.a.a.a.d.b: a(adapter, view, position) = onItemChildClick. It is the real
// com.chad.library.adapter.base.listener.OnItemChildClickListener, whose onItemChildClick calls a.
package d.b.a.a.a.d;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface b extends OnItemChildClickListener {
  void a(d.b.a.a.a.b<Object, BaseViewHolder> adapter, View view, int position);

  @SuppressWarnings("unchecked")
  @Override default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    a((d.b.a.a.a.b<Object, BaseViewHolder>) adapter, view, position);
  }
}
