// Stand-in for the Play Install Referrer library's
// com.android.installreferrer.api.InstallReferrerClient (not built here; the real one binds to the
// Play Store on a device). startConnection always connects (response OK, reported on the main
// thread as the real client does) and getInstallReferrer answers the setting referrer ("" by
// default, as for an install that did not come through a referral).
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
  /** The install referrer the client answers. */
  public static volatile String referrer = "";

  private static final int RESPONSE_OK = 0;

  private volatile boolean connected;

  InstallReferrerClient() {
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(final InstallReferrerStateListener listener) {
    connected = true;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        listener.onInstallReferrerSetupFinished(RESPONSE_OK);
      }
    });
  }

  public ReferrerDetails getInstallReferrer() {
    if (!connected) {
      throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }
    return new ReferrerDetails(referrer, 0L, 0L, false);
  }

  public void endConnection() {
    connected = false;
  }

  public static final class Builder {
    Builder() {
    }

    public InstallReferrerClient build() {
      return new InstallReferrerClient();
    }
  }
}
