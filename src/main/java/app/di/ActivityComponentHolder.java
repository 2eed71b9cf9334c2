package app.di;

import android.app.Activity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds an activity's component from the application's graph, as hilt-android's
 * ActivityComponentManager does; that class keeps the retained component in a ViewModel made
 * through lifecycle 2.5's CreationExtras, which the app's lifecycle 2.3.1 does not have.
 */
public final class ActivityComponentHolder implements GeneratedComponentManager<Object> {
    public final Activity activity;
    public Object component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            Object retained = EntryPoints.get(activity.getApplication(), HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
                    .retainedComponentBuilder().savedStateHandleHolder(null).build();
            component = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                    .activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}
