/*
 * Click callback for the product-pick dialog. A click on a pic or its label reports the index 0, 1
 * or 2 to the listener held by the ProductPickDialogShower. Every click it receives, closeIv
 * included, then dismisses the captured dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import com.garroto.aman.easy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.holder.BaseViewHolder;

public final class ProductPickClickHandler extends Lambda implements Function2 {
    public final ProductPickDialogBinder parent;
    public final Dialog $dialog;

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View)p1;
        BaseViewHolder vh = (BaseViewHolder)p2;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (vh == null) {
            Intrinsics.checkNotNullParameter(vh, "vh");
            throw null;
        }
        // closeIv, and any id not listed, skips the listener. The index is a position in the
        // owner's items list; for example, pic2Tv reports 1, matching items.get(1).
        switch (view.getId()) {
            case R.id.pic1Iv:
            case R.id.pic1Tv:
                this.parent.owner.listener.invoke(0);
                break;
            case R.id.pic2Iv:
            case R.id.pic2Tv:
                this.parent.owner.listener.invoke(1);
                break;
            case R.id.pic3Iv:
            case R.id.pic3Tv:
                this.parent.owner.listener.invoke(2);
        }

        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ProductPickClickHandler(ProductPickDialogBinder $outer, Dialog $captured_local_variable$1) {
        super(2);
        this.parent = $outer;
        this.$dialog = $captured_local_variable$1;
    }
}
