/*
 * Handles a loaded PageList for HomeFragment. It rebuilds the notice flipper when the page differs
 * from the last one kept, feeds the items to the adapter and its load-more module, advances
 * host.page only for non-empty pages, and stores the page in host.products. On a call that finds
 * host.products null, it also posts a ScrollSettledTask to the recycler view with a 500 ms delay.
 */
package app.home;

import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.garroto.aman.easy.http.PageList;
import com.google.gson.Gson;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductPageScrollHandler extends Lambda<Unit> implements Function1<PageList, Unit> {
    public final HomeFragment host;

    @Override
    public Unit invoke(PageList p1) {
        PageList list = (PageList)p1;
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "it");
            throw null;
        }
        // Pages are compared by their Gson JSON text, so a new list with equal contents does not
        // rebuild the flipper. When products is null, nothing has been shown yet, so items are
        // added without clearing first.
        if (this.host.products != null) {
            if (!Intrinsics.areEqual((new Gson()).toJson(this.host.products), (new Gson()).toJson(list.getData()))) {
                ((ViewFlipper)this.host.findViewCached(ViewIds.noticeVf)).removeAllViews();
                HomeFragment.addNoticeItems(this.host, list.getData());
            }
        } else {
            HomeFragment.addNoticeItems(this.host, list.getData());
        }

        if (this.host.page == 1) {
            this.host.getAdapter().setList(list.getData());
            // Same 10-item rule as ProductPageHandler: empty page 1 skips loadMoreEnd(true), an empty
            // later page takes loadMoreEnd(true).
            if (list.getData().size() % 10 != 0) {
                this.host.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            this.host.getAdapter().addData(list.getData());
            if (!list.getData().isEmpty() && list.getData().size() % 10 == 0) {
                this.host.getAdapter().getLoadMoreModule().loadMoreComplete();
            } else {
                this.host.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        }

        if (!list.getData().isEmpty()) {
            HomeFragment fragment = this.host;
            ++fragment.page;
        }

        ImageView topView = (ImageView)this.host.findViewCached(ViewIds.topIv);
        Intrinsics.checkNotNullExpressionValue(topView, "topIv");
        // 8 is View.GONE and 0 is View.VISIBLE. A GONE top button stays hidden, and any other
        // state, such as INVISIBLE, is made visible.
        if (topView.getVisibility() != 8) {
            topView = (ImageView)this.host.findViewCached(ViewIds.topIv);
            Intrinsics.checkNotNullExpressionValue(topView, "topIv");
            topView.setVisibility(0);
        }

        // first page load only: run the follow-up once the list has settled
        if (this.host.products == null) {
            ((RecyclerView)this.host.findViewCached(ViewIds.recyclerView)).postDelayed(new ScrollSettledTask(this, list), 500L);
        }

        // Must stay after the null check above; assigning first would stop the delayed task from
        // ever being posted.
        this.host.products = list.getData();
        return Unit.INSTANCE;
    }

    public ProductPageScrollHandler(HomeFragment $outer) {
        super(1);
        this.host = $outer;
    }
}
