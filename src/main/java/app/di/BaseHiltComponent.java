package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import hilt.ComponentMarker;
import retained.RetainedEntryPoint;

public abstract class BaseHiltComponent implements RetainedEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
