// Stand-in for Firebase Instance ID. Google's servers can't be had here, so the token is an id
// made on this device once per process; whoever plays the push server hands the same token to the
// app's FirebaseMessagingService.onNewToken.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * This is never null, unlike Firebase, which gives null until a token exists.
     */
    public String getToken() {
        return token;
    }
}
