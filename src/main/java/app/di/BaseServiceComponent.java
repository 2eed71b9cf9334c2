package app.di;

import hilt.ComponentMarker;
import viewmodels.ViewModelSupport;
import app.widget.fastbalance.ProviderInjector;

public abstract class BaseServiceComponent implements AppInjector, ProviderEntryPoint, ProviderInjector, ViewModelSupport.RetainedEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, ComponentMarker {
}
