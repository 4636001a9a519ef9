// Stand-in for Glide's com.bumptech.glide.util.Util (minified d.d.a.t.j_2).
package d.d.a.t;

import android.os.Looper;

public final class j_2 {
    private j_2() {
    }

    /** isOnMainThread(). */
    public static boolean l() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
