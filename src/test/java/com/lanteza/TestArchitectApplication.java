package com.lanteza;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric creates this instead of ArchitectApplication (its "Test" prefix rule). On a device
 * FirebaseInitProvider (declared in the manifest) sets up the default FirebaseApp from the app's resources
 * (res/values/firebase.xml) before Application.onCreate; Robolectric 4.18.1 creates a manifest provider only
 * when it is first resolved, after Application.onCreate, so this takes that step first, then the real start runs.
 */
public class TestArchitectApplication extends ArchitectApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
