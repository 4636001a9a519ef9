// Stand-in for Glide's com.bumptech.glide.RequestManager (minified d.d.a.j_2): starts loads for one
// context (Glide.with(context)).
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.o.h;
import d.d.a.o.m_2;
import d.d.a.r.e;

public class j_2 {
    /** DECODE_TYPE_BITMAP. */
    protected static final e p = (e) new e().e(Bitmap.class).k();

    /** glide. */
    protected final c e;
    /** context. */
    protected final Context f_3;
    public final h lifecycle;
    public final m_2 treeNode;
    /** Applied first to every request this manager starts. */
    public e defaultRequestOptions = new e();

    public j_2(c glide, h lifecycle, m_2 treeNode, Context context) {
        this.e = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.f_3 = context;
    }

    /** setRequestOptions(RequestOptions): a copy becomes the default options of later requests. */
    public void q(e requestOptions) {
        defaultRequestOptions = (e) requestOptions.d_5();
    }

    /** as(Class): a request whose result is of resourceClass. */
    public <ResourceType> i_2<ResourceType> i(Class<ResourceType> resourceClass) {
        return new i_2<>(e, this, resourceClass, f_3);
    }

    /** asBitmap(). */
    public i_2 j() {
        return i(Bitmap.class).B_2(p);
    }

    /** asDrawable(). */
    public i_2 k() {
        return i(Drawable.class);
    }

    /** load(Integer): a drawable resource. */
    public i_2 m(Integer resourceId) {
        return k().G(resourceId);
    }

    /** load(String). */
    public i_2 n(String string) {
        return k().J(string);
    }
}
