/*
 * Receives Firebase Cloud Messaging token refreshes and only logs each new registration token
 * through ToastUtils.
 */
package com.garroto.aman.easy;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.toast.ToastUtils;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String p0) {
        ToastUtils.log("onNewToken p0:" + p0);
    }
}
