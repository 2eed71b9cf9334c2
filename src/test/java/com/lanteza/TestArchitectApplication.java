package com.lanteza;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Robolectric creates this instead of ArchitectApplication (its "Test" prefix rule). On a device
 * FirebaseInitProvider sets up the default FirebaseApp before Application.onCreate; Robolectric does
 * not start manifest providers first (robolectric#8461), so this does that step, then the real start runs.
 */
public class TestArchitectApplication extends ArchitectApplication {
    @Override
    public void onCreate() {
        boolean hasDefault = false;
        for (FirebaseApp app : FirebaseApp.getApps(this)) {
            hasDefault |= FirebaseApp.DEFAULT_APP_NAME.equals(app.getName());
        }
        if (!hasDefault) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaTestKeyOnlyForRobolectricStart00000")
                    .setProjectId("test-project")
                    .setGcmSenderId("000000000000")
                    .build());
        }
        super.onCreate();
    }
}
