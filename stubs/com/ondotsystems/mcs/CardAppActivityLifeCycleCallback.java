// Stand-in for the Ondot card-controls SDK's activity tracker (CardAppActivityLifeCycleCallback).
package com.ondotsystems.mcs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class CardAppActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    public static Activity currentActivity;

    public void onActivityCreated(Activity activity, Bundle state) { currentActivity = activity; }

    public void onActivityStarted(Activity activity) { }

    public void onActivityResumed(Activity activity) { currentActivity = activity; }

    public void onActivityPaused(Activity activity) { }

    public void onActivityStopped(Activity activity) { }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
