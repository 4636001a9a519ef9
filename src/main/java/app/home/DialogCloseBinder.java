/*
 * Stateless dialog setup callback, shared through INSTANCE, that wires the bgIv and closeIv views
 * of a dialog's holder to one DialogCloseClickHandler, so a click on either dismisses that dialog.
 */
package app.home;

import android.app.Dialog;

import com.garroto.aman.easy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.holder.BaseViewHolder;

public final class DialogCloseBinder extends Lambda implements Function2 {
    public static final DialogCloseBinder INSTANCE = new DialogCloseBinder();

    @Override
    public Object invoke(Object p1, Object p2) {
        Dialog dialog = (Dialog)p1;
        BaseViewHolder holder = (BaseViewHolder)p2;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        }
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // One handler instance serves both ids, and it keeps the dialog it must dismiss.
        holder.setOnClickListeners(new DialogCloseClickHandler(dialog), new int[]{R.id.bgIv, R.id.closeIv});
        return Unit.INSTANCE;
    }

    public DialogCloseBinder() {
        super(2);
    }
}
