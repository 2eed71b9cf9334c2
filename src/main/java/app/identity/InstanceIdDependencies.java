package app.identity;

import android.content.Context;

import config.ConfigStore;

import inject.Provider;

import core.ServiceLocator;

import heartbeat.HeartbeatInfo;

import platform.UserAgentInfo;

import events.Subscriber;

/**
 * Holds the collaborators for instance-ID work; every field is final and set once in the
 * constructor.
 */
public final class InstanceIdDependencies {

    public final ServiceLocator firebaseApp;
    public final AppInfo appInfo;
    public final ConfigStore store;
    public final Provider<HeartbeatInfo> heartbeatProvider;
    public final Provider<UserAgentInfo> userAgentProvider;
    public final Subscriber subscriber;

    public InstanceIdDependencies(
            ServiceLocator firebaseApp,
            AppInfo appInfo,
            Provider<HeartbeatInfo> heartbeatProvider,
            Provider<UserAgentInfo> userAgentProvider,
            Subscriber subscriber) {
        // the value is unused; the read initializes ConfigStore
        int counter = ConfigStore.counter;
        // Runs before the context is read, so the store below is built only after this check.
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.context;
        // A fresh ConfigStore is built from the app context for each instance rather than passed
        // in.
        ConfigStore store = new ConfigStore(context);
        this.firebaseApp = firebaseApp;
        this.appInfo = appInfo;
        this.store = store;
        this.heartbeatProvider = heartbeatProvider;
        this.userAgentProvider = userAgentProvider;
        this.subscriber = subscriber;
    }

}
