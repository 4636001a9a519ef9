// Stand-in for Google Play services' advertising id client
// (com.google.android.gms.ads.identifier.AdvertisingIdClient, not built here):
// getAdvertisingIdInfo(context).getId() answers the device's advertising id, the setting id (a
// random UUID per process by default).
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public final class AdvertisingIdClient {
  public static volatile String id = UUID.randomUUID().toString();

  private AdvertisingIdClient() {
  }

  public static Info getAdvertisingIdInfo(Context context) {
    return new Info(id);
  }

  public static final class Info {
    private final String advertisingId;

    public Info(String advertisingId) {
      this.advertisingId = advertisingId;
    }

    public String getId() {
      return advertisingId;
    }
  }
}
