// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (not built
// here): the result codes of a Play services check; SUCCESS means the services are present.
package com.google.android.gms.common;

public final class ConnectionResult {
  public static final int SUCCESS = 0;

  private ConnectionResult() {
  }
}
