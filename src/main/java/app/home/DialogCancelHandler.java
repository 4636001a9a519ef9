/*
 * Wraps an optional no-argument action as a one-argument callback. invoke() requires a non-null
 * DialogInterface and otherwise ignores it, runs the action when one is set, and returns Unit
 * either way.
 */
package app.home;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCancelHandler extends Lambda implements Function1 {
    public final Function0 action;

    @Override
    public Object invoke(Object p1) {
        DialogInterface it = (DialogInterface)p1;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        Function0 callback = this.action;
        // A null action is allowed; the call then does nothing beyond the null check.
        if (callback != null) {
            Unit result = (Unit)callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public DialogCancelHandler(Function0 action) {
        super(1);
        this.action = action;
    }
}
