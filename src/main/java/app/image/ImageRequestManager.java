package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import d.d.a.i_2;
import d.d.a.j_2;
import d.d.a.o.h;
import d.d.a.o.m_2;

/**
 * Pengelola permintaan pemuatan gambar berbasis Glide.
 */
public class ImageRequestManager extends j_2 {
    public ImageRequestManager(d.d.a.c glide, h lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Pastikan opsi yang dipakai selalu bertipe ImageRequestOptions
    @Override
    public void q(d.d.a.r.e requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.q(requestOptions);
        } else {
            super.q(new ImageRequestOptions().b(requestOptions));
        }
    }

    @Override
    public i_2 i(Class resourceClass) {
        return new ImageRequestBuilder<>(this.e, this, resourceClass, this.f_3);
    }

    /**
     * Permintaan untuk memuat gambar sebagai Bitmap.
     */
    @Override
    public i_2 j() {
        return (ImageRequestBuilder) i(Bitmap.class).B_2(j_2.p);
    }

    @Override
    public i_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    /**
     * Permintaan untuk memuat gambar dari drawable.
     */
    @Override
    public i_2 m(Integer drawableId) {
        return (ImageRequestBuilder) k().G(drawableId);
    }

    /**
     * Permintaan untuk memuat gambar dari string URL.
     */
    @Override
    public i_2 n(String url) {
        i_2 requestBuilder = k();
        requestBuilder.J(url);
        return (ImageRequestBuilder) requestBuilder;
    }
}
