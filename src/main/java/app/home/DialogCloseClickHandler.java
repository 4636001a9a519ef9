/*
 * Click callback bound to one Dialog. For a non-null view and holder, it dismisses the dialog when
 * the clicked view's id is bgIv or closeIv, and leaves the dialog open for any other id.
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

public final class DialogCloseClickHandler extends Lambda implements Function2 {
    public final Dialog $dialog;

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View)p1;
        BaseViewHolder holder = (BaseViewHolder)p2;
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "vh");
            throw null;
        }
        int id = view.getId();
        // Other ids return early, so the handler can be registered on more views without those
        // views closing the dialog.
        if (id != R.id.bgIv && id != R.id.closeIv) {
            return Unit.INSTANCE;
        }

        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogCloseClickHandler(Dialog dialog) {
        super(2);
        this.$dialog = dialog;
    }
}
