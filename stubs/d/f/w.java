// Stand-in for the Facebook SDK's com.facebook.LoggingBehavior under its minified name d.f.w (the
// SDK is not built here): the kinds of SDK logging that can be switched on.
package d.f;

public enum w {
  APP_EVENTS
}
