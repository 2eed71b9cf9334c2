/*
 * Gathers the activity, web, main, configuration and camera injectors into one abstract Hilt
 * activity component, which also exposes the builder entry point for fragment components.
 */
package app.di;

import app.camera.CameraInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.widget.fastbalance.ConfigurationInjector;

public abstract class BaseActivityComponent implements ActivityInjector, WebActivityInjector, MainActivityInjector, ConfigurationInjector, CameraInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
