/*
 * Dialog setup callback that puts a fixed text, captured at construction, into the contentTv view
 * of the dialog's holder after checking that the dialog and the holder are both non-null.
 */
package app.home;

import android.app.Dialog;

import com.garroto.aman.easy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.holder.BaseViewHolder;
import util.Utils;

public final class DialogMessageBinder extends Lambda implements Function2 {
    public final String text;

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
        // Only contentTv is touched; the dialog is null-checked but not otherwise used.
        Utils.setText(holder, R.id.contentTv, this.text, null, 4, null);
        return Unit.INSTANCE;
    }

    public DialogMessageBinder(String text) {
        super(2);
        this.text = text;
    }
}
