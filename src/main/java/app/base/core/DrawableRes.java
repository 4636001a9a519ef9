package app.base.core;

/**
 * Drawables of the base adapter, as compile-time constants of the app's R.
 */
public final class DrawableRes {
    public static final int ic_place_holder = com.garroto.aman.easy.R.drawable.ic_place_holder;
}
