/*
 * Lazy initializer that builds a Handler bound to the main looper, so whatever is posted through
 * it runs on the UI thread; AsyncExecutor keeps one shared instance.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerProvider instance = new MainHandlerProvider();

    @Override public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider() {
        super(0);
    }
}
