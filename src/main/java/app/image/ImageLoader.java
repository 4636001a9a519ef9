/*
 * Loads images into an ImageView through a shared singleton, and skips the load when j_2.l() is
 * false or the given Activity is finishing or destroyed. load and load2 both lead to loadInternal,
 * which picks its source in this order: a non-null URL, then a resource id other than -1, then an
 * empty string. loadTransformed adds a y transform built from transformationValue and uses the
 * shared defaultOptions instead of per-call placeholder and error ids. Every instance method is
 * synchronized on the singleton.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import app.Drawables;
import d.d.a.i_2;
import d.d.a.n.x.c.y;
import d.d.a.r.e;
import d.d.a.t.j_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Memanfaatkan library Glide yang menyediakan fungsionalitas fleksibel
 * untuk mengunduh dan menyimpan gambar dari berbagai sumber.
 */
// Object pada Kotlin merujuk pada Singleton Object. Untuk melakukan instansiasi Object tersebut
// maka gunakan "ImageLoader.INSTANCE".
public final class ImageLoader {
    /**
     * These are read once by the static block, so changing them later does not change
     * defaultOptions.
     */
    public static int placeholderResId = Drawables.ic_default_empty;
    public static int errorResId = Drawables.ic_default_empty;
    public static final e defaultOptions;

    public static final ImageLoader INSTANCE;

    static {
        INSTANCE = new ImageLoader();
        // Built by calling q with placeholderResId and then i with errorResId on a fresh e.
        d.d.a.r.a requestOptions = ((e) new e().q(placeholderResId)).i(errorResId);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().placeho\u2026mpty).error(defaultError)");
        defaultOptions = (e) requestOptions;
    }

    /**
     * Static form for callers that pass the placeholder before the error image (the reverse of
     * load2's order); runs on the singleton.
     */
    public static void load(Context context, String url, int placeholderId, int errorId, ImageView imageView) {
        INSTANCE.load2(context, url, errorId, placeholderId, imageView);
    }

    public final synchronized void load2(Context context, String url, int errorId, int placeholderId, ImageView imageView) {
        if (imageView != null) {
            // file is passed as null and resId as -1, so only the URL branch or the empty-string
            // fallback can be chosen.
            loadInternal(context, url, (File) null, -1, errorId, placeholderId, imageView);

            return;
        }

        // Reached only when imageView is null; checkNotNullParameter throws a NullPointerException
        // here, so the throw null after it never runs.
        Intrinsics.checkNotNullParameter(imageView, "iv");
        throw null;
    }

    public final synchronized void loadInternal(Context context, String url, File file, int resId, int errorId, int placeholderId, ImageView imageView) {

        if (j_2.l()) {
            boolean createdOrResumed;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                createdOrResumed = !activity.isFinishing();
                // isDestroyed exists only from API 17, so on older versions only isFinishing is
                // checked.
                if (Build.VERSION.SDK_INT >= 17) {
                    createdOrResumed &= !activity.isDestroyed();
                }
            } else {
                // A context that is not an Activity is always treated as usable.
                createdOrResumed = true;
            }

            if (createdOrResumed) {
                // Placeholder dan error diterapkan pada opsi baru, bukan opsi bawaan bersama
                e options = (e) ((e) new e().q(placeholderId)).i(errorId);
                if (url != null) {
                    i_2 requestBuilder = d.d.a.c.d(context).n(url);
                    Intrinsics.checkNotNullExpressionValue(requestBuilder, "Glide.with(context)\n    \u2026               .load(url)");
                    // A URL ending in ".gif" is loaded without options and without g(), so it gets
                    // neither placeholderId nor errorId. "a.gif?x=1" does not end with ".gif", so
                    // it still gets both.
                    if (!url.endsWith(".gif")) {
                        requestBuilder.B_2(options).g();
                    }
                    requestBuilder.F(imageView);
                    return;
                } else if (resId != -1) {
                    i_2 requestBuilder = (i_2) d.d.a.c.d(context).m(resId).B_2(options).g();
                    requestBuilder.F(imageView);
                    return;
                } else {
                    // With no URL and resId at -1, an empty string is loaded so the request still
                    // carries options and is bound to the view.
                    i_2 requestBuilder = (i_2) d.d.a.c.d(context).n("").B_2(options).g();
                    requestBuilder.F(imageView);
                    return;
                }
            }
        }
    }

    public final synchronized void loadTransformed(Context context, String url, File file, int resId, int transformationValue, ImageView imageView) {
        if (j_2.l()) {
            // A non-Activity context skips this check and goes straight to loading.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                boolean createdOrResumed = !activity.isFinishing();
                if (Build.VERSION.SDK_INT >= 17) {
                    createdOrResumed &= !activity.isDestroyed();
                }
                if (!createdOrResumed) {
                    return;
                }
            }
            d.d.a.r.a request;
            // TextUtils.isEmpty treats null and "" alike, so both fall through to resId. Unlike
            // loadInternal, a missing resId here means nothing is loaded at all.
            if (!TextUtils.isEmpty(url)) {
                request = ((i_2) d.d.a.c.d(context).n(url).w(new y(transformationValue))).B_2(defaultOptions).g();
            } else {
                if (resId == -1) {
                    return;
                }
                request = ((i_2) d.d.a.c.d(context).m(resId).w(new y(transformationValue))).B_2(defaultOptions).g();
            }
            ((i_2) request).F(imageView);
        }
    }
}
