// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId, not built here):
// getInstance() and getInstanceId(), the task answering this install's push token. The
// token is the setting token (one random token per process by default); set it to null and the
// task fails as it does without Play services.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

import com.google.android.gms.tasks.Task;

public final class FirebaseInstanceId {
  public static volatile String token = UUID.randomUUID().toString().replace("-", "");

  private static final FirebaseInstanceId instance = new FirebaseInstanceId();

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return instance;
  }

  public Task<InstanceIdResult> getInstanceId() {
    String current = token;
    if (current == null) {
      return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }
    return new Task<>(new InstanceIdResult(current), null);
  }
}
