package app.home;

import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garroto.aman.easy.http.PageList;
import com.google.gson.Gson;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a loaded page for MeFragment. It refreshes the notice flipper, passes the data to the
 * adapter, advances host.page only when the page had items, and keeps the page in host.products.
 */
public final class ProductPageHandler extends Lambda<Unit> implements Function1<PageList, Unit> {
    public final MeFragment host;

    @Override
    public Unit invoke(PageList p1) {
        PageList list = (PageList)p1;
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "it");
            throw null;
        }
        // When there are no earlier products, the notices are added without clearing. Otherwise
        // the flipper is cleared and refilled only when the two converted forms differ.
        if (this.host.products != null) {
            if (!Intrinsics.areEqual((new Gson()).toJson(this.host.products), (new Gson()).toJson(list.getData()))) {
                ((ViewFlipper)this.host.findViewCached(ViewIds.noticeVf)).removeAllViews();
                MeFragment.addNoticeItems(this.host, list.getData());
            }
        } else {
            MeFragment.addNoticeItems(this.host, list.getData());
        }

        if (this.host.page == 1) {
            this.host.getAdapter().setList(list.getData());
            // Pages hold 10 items. On page 1, a page of 7 (7 % 10 = 7) takes loadMoreEnd(true),
            // while 0, 10 or 20 items skip it.
            if (list.getData().size() % 10 != 0) {
                this.host.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            this.host.getAdapter().addData(list.getData());
            // On later pages, 10 or 20 items take loadMoreComplete(); 3 or 0 items take loadMoreEnd(true).
            if (!list.getData().isEmpty() && list.getData().size() % 10 == 0) {
                this.host.getAdapter().getLoadMoreModule().loadMoreComplete();
            } else {
                this.host.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        }

        // An empty page leaves host.page unchanged.
        if (!list.getData().isEmpty()) {
            MeFragment fragment = this.host;
            ++fragment.page;
        }

        ImageView topView = (ImageView)this.host.findViewCached(ViewIds.topIv);
        Intrinsics.checkNotNullExpressionValue(topView, "topIv");
        if (topView.getVisibility() != 8) {
            topView = (ImageView)this.host.findViewCached(ViewIds.topIv);
            Intrinsics.checkNotNullExpressionValue(topView, "topIv");
            topView.setVisibility(0);
        }

        // Kept for the notice comparison of the next page.
        this.host.products = list.getData();
        return Unit.INSTANCE;
    }

    public ProductPageHandler(MeFragment $outer) {
        super(1);
        this.host = $outer;
    }
}
