package app.async;

import android.os.Handler;
import android.os.Looper;

import o.p.c.h;

public final class MainHandlerProvider extends h implements o.p.b.a<Handler> {
    public static final MainHandlerProvider instance = new MainHandlerProvider();

    @Override public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider() {
        super(0);
    }
}
