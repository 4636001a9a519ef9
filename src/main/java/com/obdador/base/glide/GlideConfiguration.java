package com.obdador.base.glide;

import android.content.Context;

import d.d.a.d_2;
import d.d.a.n.v.d0.f;
import d.d.a.p.a;
import app.base.ShellApplication;

/**
 * 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int; one more factor of 1024 would
 * overflow.
 */
public final class GlideConfiguration extends a {
    public static final String cacheName;

    static {
        cacheName = ShellApplication.appBaseName;
    }

    @Override
    public void a(Context context, d_2 builder) {
        // 1 GiB disk cache
        builder.h = new f(context, cacheName, 1024 * 1024 * 1024);
    }
}
