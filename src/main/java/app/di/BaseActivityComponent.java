package app.di;

import app.camera.CameraInjector;
import hilt.ComponentMarker;
import app.widget.fastbalance.ConfigurationInjector;

public abstract class BaseActivityComponent implements ActivityInjector, WebActivityInjector, ActivityReadyCallback, ConfigurationInjector, CameraInjector, dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {
}
