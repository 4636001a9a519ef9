// Stand-in for the Play Install Referrer library's
// com.android.installreferrer.api.InstallReferrerStateListener (not built here): the connection
// callbacks of InstallReferrerClient.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
