// Stand-in for the Facebook SDK's com.facebook.LoggingBehavior (the SDK is not built here): the
// kinds of SDK logging that can be switched on.
package com.facebook;

public enum LoggingBehavior {
  APP_EVENTS
}
