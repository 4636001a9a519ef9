/*
 * Shows the product-pick dialog when invoked. It builds a dialog from the dialog_back layout with
 * cancelOutside off and cancelable on, sets a ProductPickDialogBinder over this instance as its
 * init step, and shows it. The binder reads the context, items and listener back from this object.
 */
package app.home;

import android.content.Context;

import com.garroto.aman.easy.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.dialog.DialogHelper;

public final class ProductPickDialogShower extends Lambda implements Function0 {
    public final Context context;
    public final Function1 listener;
    /**
     * The binder casts the elements to ProductData and displays only the first three.
     */
    public final List items;

    @Override
    public Object invoke() {
        DialogHelper.Builder builder = new DialogHelper.Builder(this.context, R.layout.dialog_back, 0);
        builder.cancelOutside = false;
        builder.cancelable = true;
        builder.onInit = new ProductPickDialogBinder(this);
        builder.show(null);
        return Unit.INSTANCE;
    }

    public ProductPickDialogShower(Context context, Function1 listener, List items) {
        super(0);
        this.context = context;
        this.listener = listener;
        this.items = items;
    }
}
