// Stand-in for Firebase Cloud Messaging's topic subscription. There is no push server here, so a
// subscription reaches nobody; the topics asked for are kept in topics.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = new HashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * No name check here, unlike Firebase, which rejects invalid topic names.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
