package app.image;

import android.content.Context;

import d.d.a.f;
import d.d.a.i_2;
import d.d.a.j_2;
import d.d.a.n.m_2;
import d.d.a.n.o_2;
import d.d.a.n.t;
import d.d.a.n.v.k_2;
import d.d.a.n.x.c.l_2;

import java.util.ArrayList;

/**
 * Merupakan mekanisme pembuatan permintaan pemuatan gambar menggunakan Glide,
 * memungkinkan pengaturan listener untuk memantau status permintaan.
 */
public class ImageRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    public ImageRequestBuilder(d.d.a.c glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public i_2 A(d.d.a.r.d_2 requestListener) {
        // Null listeners are ignored. K is created on first use, and listeners pile up in call
        // order, duplicates included.
        if (requestListener != null) {
            if (K == null) {
                K = new ArrayList<>();
            }

            K.add(requestListener);
        }

        return this;
    }

    @Override
    public i_2 B_2(d.d.a.r.a requestOptions) {
        return (ImageRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public i_2 J(String string) {
        J = string;
        M = true;
        return this;
    }

    @Override
    public i_2 G(Integer integer) {
        return (ImageRequestBuilder) super.G(integer);
    }

    @Override
    public i_2 I(Object object) {
        J = object;
        M = true;
        return this;
    }

    @Override
    public d.d.a.r.a b(d.d.a.r.a options) {
        // Routes to super.B_2, so b and B_2 behave the same on this builder.
        return (ImageRequestBuilder) super.B_2(options);
    }

    @Override
    public d.d.a.r.a d_5() {
        // Returns this class's own clone(), so the copy is also an ImageRequestBuilder.
        return clone();
    }

    @Override
    public d.d.a.r.a e(Class type) {
        return (ImageRequestBuilder) super.e(type);
    }

    @Override
    public d.d.a.r.a f(k_2 strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    @Override
    public d.d.a.r.a g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public d.d.a.r.a h(l_2 downsampleStrategy) {
        return (ImageRequestBuilder) super.h(downsampleStrategy);
    }

    @Override
    public d.d.a.r.a i(int errorId) {
        return (ImageRequestBuilder) super.i(errorId);
    }

    @Override
    public d.d.a.r.a l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public d.d.a.r.a m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public d.d.a.r.a n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public d.d.a.r.a p(int width, int height) {
        return (ImageRequestBuilder) super.p(width, height);
    }

    @Override
    public d.d.a.r.a q(int placeholderId) {
        return (ImageRequestBuilder) super.q(placeholderId);
    }

    @Override
    public d.d.a.r.a r(f priority) {
        return (ImageRequestBuilder) super.r(priority);
    }

    @Override
    public d.d.a.r.a t(o_2 option, Object value) {
        return (ImageRequestBuilder) super.t(option, value);
    }

    @Override
    public d.d.a.r.a u(m_2 key) {
        return (ImageRequestBuilder) super.u(key);
    }

    @Override
    public d.d.a.r.a v(boolean flag) {
        return (ImageRequestBuilder) super.v(flag);
    }

    @Override
    public d.d.a.r.a w(t transformation) {
        // Calls x with true directly instead of super.w; ImageRequestOptions.w does the same.
        return (ImageRequestBuilder) x(transformation, true);
    }

    @Override
    public d.d.a.r.a z(boolean flag) {
        return (ImageRequestBuilder) super.z(flag);
    }
}
