package com.obdador.base.glide;

import android.content.Context;

import d.d.a.d_2;
import d.d.a.n.v.d0.f;
import d.d.a.p.a;
import app.base.ShellApplication;

/**
 * The app's Glide settings: a disk cache of 1 GiB (1024 * 1024 * 1024 bytes, which still fits in
 * an int) in a folder named after the app.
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
