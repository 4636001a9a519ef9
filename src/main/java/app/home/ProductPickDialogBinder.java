/*
 * Fills the product-pick dialog from the owner's items list. It registers one
 * ProductPickClickHandler on closeIv and on the three pic and label ids, then shows as many slots
 * as there are items, up to three. Each shown slot gets the item's name in its label. It also gets
 * the item's logo url, together with the slot's ImageView and corner values built from a 5dp
 * radius, passed through the d.d.a call chain. Items past the third are not shown.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.garroto.aman.easy.R;
import com.garroto.aman.easy.http.ProductData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.holder.BaseViewHolder;
import util.Utils;

/**
 * Created anew by each ProductPickDialogShower.invoke() and set as that builder's onInit, so it
 * receives the dialog and its holder.
 */
public final class ProductPickDialogBinder extends Lambda implements Function2 {
    /**
     * Source of the context, items and listener; the click handler reaches the listener through
     * this field.
     */
    public final ProductPickDialogShower owner;

    @Override
    public Object invoke(Object p1, Object p2) {
        Dialog dialog = (Dialog)p1;
        BaseViewHolder holder = (BaseViewHolder)p2;
        // Both corner constants are read once, before the null checks, and reused by every corner
        // value made below.
        d.i.a.k.e.a topRight = d.i.a.k.e.a.TOP_RIGHT;
        d.i.a.k.e.a topLeft = d.i.a.k.e.a.TOP_LEFT;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        }
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // All seven ids share one handler, which calls owner.listener for pic ids and dismisses
        // this dialog; closeIv is listed so it dismisses without a pick.
        holder.setOnClickListeners(new ProductPickClickHandler(this, dialog), new int[]{R.id.closeIv, R.id.pic1Iv, R.id.pic1Tv, R.id.pic2Iv, R.id.pic2Tv, R.id.pic3Iv, R.id.pic3Tv});
        Context context;
        String url;
        ImageView iv;
        Context ownerContext;
        Context applicationContext;
        Resources resources;
        int radius;
        d.i.a.k.e leftCorners;
        d.i.a.k.e rightCorners;
        d.d.a.n.n_2 corners;
        // Branches by item count: 1 shows slot 1, 2 shows slots 1 and 2, and 3 or more shows all
        // three. For 0 items no branch runs, so no visibility, text or image is set.
        int size = this.owner.items.size();
        if (size == 1) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden slots 2 and 3 take no layout
            // space.
            holder.setVisibility(0, R.id.pic1Iv);
            holder.setVisibility(0, R.id.pic1Tv);
            // The setVisibility calls chain on the value setText returns and hide slots 2 and 3.
            Utils.setText(holder, R.id.pic1Tv, ((ProductData)this.owner.items.get(0)).getName(), null, 4, null)
                    .setVisibility(8, R.id.pic2Iv).setVisibility(8, R.id.pic2Tv)
                    .setVisibility(8, R.id.pic3Iv).setVisibility(8, R.id.pic3Tv);
            // context and url are captured before the view lookup and null-checked later.
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(0)).getLogo();
            // If getView yields null, throwNpe throws before any radius or corner work.
            iv = holder.getView(R.id.pic1Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The context is read again for the radius; a null owner context throws at this check,
            // before the later check on the captured copy.
            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            // 5dp corner radius in pixels
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            // A null logo url throws here, before the slot's image work; the label text is already
            // set by then, so that item's name stays shown.
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            // Both corner values use the same radius and 0 as the second argument, differing only
            // in the TOP_LEFT or TOP_RIGHT constant.
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            // The corner pair is combined with a new d.d.a.n.x.c.i_2 instance into one d.d.a.n.n_2
            // value.
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            // The chain starts from the owner's context, takes the url, passes a d.d.a.r.e built
            // from the corner value with true, and ends with F on this slot's view.
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);
        } else if (size == 2) {
            holder.setVisibility(0, R.id.pic1Iv);
            holder.setVisibility(0, R.id.pic1Tv);
            // The inner setText fills pic1Tv and its result shows pic2Iv and pic2Tv. The outer
            // setText fills pic2Tv, and the last calls hide slot 3.
            Utils.setText(Utils.setText(holder, R.id.pic1Tv, ((ProductData)this.owner.items.get(0)).getName(), null, 4, null)
                    .setVisibility(0, R.id.pic2Iv).setVisibility(0, R.id.pic2Tv),
                    R.id.pic2Tv, ((ProductData)this.owner.items.get(1)).getName(), null, 4, null)
                    .setVisibility(8, R.id.pic3Iv).setVisibility(8, R.id.pic3Tv);
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(0)).getLogo();
            iv = holder.getView(R.id.pic1Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            // Same 5dp conversion as before: density 2.0 gives (int)(10.5) = 10 px and density
            // 2.625 gives (int)(13.625) = 13 px. The +0.5 rounds to nearest before the int cast
            // truncates.
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);

            // The second slot uses items.get(1) and pic2Iv; a null logo here throws after slot 1
            // is already done.
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(1)).getLogo();
            iv = holder.getView(R.id.pic2Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);
        } else if (3 <= size && Integer.MAX_VALUE >= size) {
            holder.setVisibility(0, R.id.pic1Iv);
            holder.setVisibility(0, R.id.pic1Tv);
            // Three nested setText calls fill pic1Tv, pic2Tv and pic3Tv in that order, with the
            // visibility calls for slots 2 and 3 chained between them.
            Utils.setText(Utils.setText(Utils.setText(holder, R.id.pic1Tv, ((ProductData)this.owner.items.get(0)).getName(), null, 4, null)
                    .setVisibility(0, R.id.pic2Iv).setVisibility(0, R.id.pic2Tv),
                    R.id.pic2Tv, ((ProductData)this.owner.items.get(1)).getName(), null, 4, null)
                    .setVisibility(0, R.id.pic3Iv).setVisibility(0, R.id.pic3Tv),
                    R.id.pic3Tv, ((ProductData)this.owner.items.get(2)).getName(), null, 4, null);
            // Each slot block rereads owner.context and recomputes the same radius, so all three
            // slots get identical corners.
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(0)).getLogo();
            iv = holder.getView(R.id.pic1Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);

            // Slot 2 uses items.get(1) and pic2Iv.
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(1)).getLogo();
            iv = holder.getView(R.id.pic2Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);

            // Slot 3 runs last with items.get(2) and pic3Iv, so a null logo on item 2 leaves slots
            // 1 and 2 already set.
            context = this.owner.context;
            url = ((ProductData)this.owner.items.get(2)).getLogo();
            iv = holder.getView(R.id.pic3Iv);
            if (iv == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ownerContext = this.owner.context;
            if (ownerContext == null) {
                Intrinsics.checkNotNullParameter(ownerContext, "context");
                throw null;
            }

            applicationContext = ownerContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
            radius = (int)(resources.getDisplayMetrics().density * 5.0F + 0.5F);
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            leftCorners = new d.i.a.k.e(radius, 0, topLeft);
            rightCorners = new d.i.a.k.e(radius, 0, topRight);
            corners = new d.d.a.n.n_2<>(new d.d.a.n.x.c.i_2(), leftCorners, rightCorners);
            d.d.a.c.d(context).n(url).B_2((d.d.a.r.e)new d.d.a.r.e().x(corners, true)).F(iv);
        }

        // Returned for every size, including a size that matched no branch.
        return Unit.INSTANCE;
    }

    public ProductPickDialogBinder(ProductPickDialogShower owner) {
        super(2);
        this.owner = owner;
    }
}
