// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (not
// built here): the device check for Play services, which here always answers that they are
// present (ConnectionResult.SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
  private static final GoogleApiAvailability instance = new GoogleApiAvailability();

  private GoogleApiAvailability() {
  }

  public static GoogleApiAvailability getInstance() {
    return instance;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
