/*
 * Subclass of e whose overrides keep results typed as this class. Most delegate to e and cast the
 * result to ImageRequestOptions. Two do not: k only sets x, and w calls x with true.
 * ImageRequestManager.q wraps any other e into a new instance through b, so the options it applies
 * are always of this class.
 */
package app.image;

import d.d.a.f;
import d.d.a.n.m_2;
import d.d.a.n.o_2;
import d.d.a.n.t;
import d.d.a.n.v.k_2;
import d.d.a.n.x.c.l_2;

/**
 * Opsi permintaan gambar yang setiap metodenya mengembalikan tipe kelas ini.
 */
public final class ImageRequestOptions extends d.d.a.r.e implements Cloneable {

    @Override
    public d.d.a.r.a c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // clone goes through d_5 rather than super.clone, so clone and d_5 produce the same kind
        // of copy.
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public d.d.a.r.a d_5() {
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public d.d.a.r.a e(Class type) {
        return (ImageRequestOptions) super.e(type);
    }

    @Override
    public d.d.a.r.a f(k_2 strategy) {
        return (ImageRequestOptions) super.f(strategy);
    }

    @Override
    public d.d.a.r.a g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    public d.d.a.r.a h(l_2 strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public d.d.a.r.a i(int resId) {
        return (ImageRequestOptions) super.i(resId);
    }

    @Override
    public d.d.a.r.a k() {
        // Sets the inherited flag x and returns this without calling the superclass.
        x = true;
        return this;
    }

    @Override
    public d.d.a.r.a l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public d.d.a.r.a m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public d.d.a.r.a n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public d.d.a.r.a p(int width, int height) {
        return (ImageRequestOptions) super.p(width, height);
    }

    @Override
    public d.d.a.r.a q(int resId) {
        return (ImageRequestOptions) super.q(resId);
    }

    @Override
    public d.d.a.r.a r(f priority) {
        return (ImageRequestOptions) super.r(priority);
    }

    @Override
    public d.d.a.r.a t(o_2 option, Object value) {
        return (ImageRequestOptions) super.t(option, value);
    }

    @Override
    public d.d.a.r.a u(m_2 key) {
        return (ImageRequestOptions) super.u(key);
    }

    @Override
    public d.d.a.r.a v(boolean flag) {
        return (ImageRequestOptions) super.v(flag);
    }

    @Override
    public d.d.a.r.a w(t transformation) {
        // Passes true to x directly instead of calling super.w, matching ImageRequestBuilder.w.
        return (ImageRequestOptions) x(transformation, true);
    }

    @Override
    public d.d.a.r.a z(boolean flag) {
        return (ImageRequestOptions) super.z(flag);
    }

    @Override
    public ImageRequestOptions b(d.d.a.r.a<?> options) {
        return (ImageRequestOptions) super.b(options);
    }
}
