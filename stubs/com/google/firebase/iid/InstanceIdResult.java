// Stand-in for Firebase Instance ID's com.google.firebase.iid.InstanceIdResult (not built here):
// the result of the instance-id task, getToken().
package com.google.firebase.iid;

public final class InstanceIdResult {
  private final String token;

  public InstanceIdResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
