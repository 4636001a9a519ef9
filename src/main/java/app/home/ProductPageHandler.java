package app.home;

import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garroto.aman.easy.http.PageList;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a loaded page for MeFragment. It refreshes the notice flipper, passes the data to the
 * adapter, and advances host.page only when the page had items.
 */
public final class ProductPageHandler extends Lambda implements Function1 {
    public final MeFragment host;

    @Override
    public Object invoke(Object p1) {
        PageList list = (PageList)p1;
        if (list == null) {
            Intrinsics.f("it");
            throw null;
        }
        // When there are no earlier products, the notices are added without clearing. Otherwise
        // the flipper is cleared and refilled only when the two converted forms differ.
        if (this.host.products != null) {
            if (!Intrinsics.a((new d.g.d.k_2()).f(this.host.products), (new d.g.d.k_2()).f(list.getData()))) {
                ((ViewFlipper)this.host.getCachedView(ViewIds.noticeVf)).removeAllViews();
                MeFragment.addNoticeItems(this.host, list.getData());
            }
        } else {
            MeFragment.addNoticeItems(this.host, list.getData());
        }

        if (this.host.page == 1) {
            this.host.getAdapter().r(list.getData());
            // Pages hold 10 items. On page 1, a page of 7 (7 % 10 = 7) takes the g(true) call,
            // while 0, 10 or 20 items skip it.
            if (list.getData().size() % 10 != 0) {
                this.host.getAdapter().o().g(true);
            }
        } else {
            this.host.getAdapter().l(list.getData());
            // On later pages, 10 or 20 items take f() and 3 items take g(true). An empty page
            // counts as full here, since 0 % 10 == 0.
            if (list.getData().size() % 10 == 0) {
                this.host.getAdapter().o().f();
            } else {
                this.host.getAdapter().o().g(true);
            }
        }

        // An empty page leaves host.page unchanged.
        if (!list.getData().isEmpty()) {
            MeFragment fragment = this.host;
            ++fragment.page;
        }

        ImageView topView = (ImageView)this.host.getCachedView(ViewIds.topIv);
        Intrinsics.b(topView, "topIv");
        if (topView.getVisibility() != 8) {
            topView = (ImageView)this.host.getCachedView(ViewIds.topIv);
            Intrinsics.b(topView, "topIv");
            topView.setVisibility(0);
        }

        return Unit.INSTANCE;
    }

    public ProductPageHandler(MeFragment $outer) {
        super(1);
        this.host = $outer;
    }
}
