package app;

/**
 * Drawables of the image loader, as compile-time constants of the app's R.
 */
public final class Drawables {
    public static final int ic_default_empty = com.garroto.aman.easy.R.drawable.ic_default_empty;
}
