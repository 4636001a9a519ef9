package app.base;

/**
 * Styles of the base classes, as compile-time constants of the app's R.
 */
public final class StyleRes {
    public static final int appTheme_Dialog = com.garroto.aman.easy.R.style.appTheme_Dialog;
}
