/*
 * Bundles the collaborators used for instance ID work: the FirebaseApp, its AppInfo, heartbeat and
 * user-agent providers, an event subscriber, and a MessagingRpc the constructor creates itself.
 * Every field is final and set once in the constructor.
 */
package app.identity;

import android.content.Context;

import config.MessagingRpc;

import com.google.firebase.inject.Provider;

import com.google.firebase.FirebaseApp;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import com.google.firebase.platforminfo.UserAgentPublisher;

import com.google.firebase.events.Subscriber;

public final class InstanceIdDependencies {

    public final FirebaseApp firebaseApp;
    public final AppInfo appInfo;
    public final MessagingRpc rpc;
    public final Provider<HeartBeatInfo> heartbeatProvider;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Subscriber subscriber;

    /**
     * The providers are stored without calling get, so no heartbeat or user-agent object is
     * obtained here.
     */
    public InstanceIdDependencies(
            FirebaseApp firebaseApp,
            AppInfo appInfo,
            Provider<HeartBeatInfo> heartbeatProvider,
            Provider<UserAgentPublisher> userAgentProvider,
            Subscriber subscriber) {
        // the value is unused; the read initializes MessagingRpc
        int counter = MessagingRpc.counter;
        Context context = firebaseApp.getApplicationContext();
        // A fresh MessagingRpc is built from the app context for each instance rather than passed
        // in.
        MessagingRpc rpc = new MessagingRpc(context);
        // Fields are assigned only after the MessagingRpc is built, so an exception from its
        // constructor leaves no partly filled object behind.
        this.firebaseApp = firebaseApp;
        this.appInfo = appInfo;
        this.rpc = rpc;
        this.heartbeatProvider = heartbeatProvider;
        this.userAgentProvider = userAgentProvider;
        this.subscriber = subscriber;
    }

}
