// Stand-in for Firebase Cloud Messaging's service base
// (com.google.firebase.messaging.FirebaseMessagingService, not built here): an android.app.Service
// started with com.google.firebase.MESSAGING_EVENT intents; a new-token intent
// (com.google.firebase.messaging.NEW_TOKEN, extra "token") is handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  /** Called with each new push token; subclasses send or keep it. */
  public void onNewToken(String token) {
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
      onNewToken(intent.getStringExtra("token"));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
