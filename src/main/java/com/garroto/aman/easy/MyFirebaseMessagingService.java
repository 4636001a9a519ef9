package com.garroto.aman.easy;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.toast.f;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void g(String p0) {
        f.s("onNewToken p0:" + p0);
    }
}
