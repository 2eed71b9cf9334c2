/*
 * Provides AppComponents through a Hilt early entry point, available before normal injection.
 */
package app.di;

import dagger.hilt.android.EarlyEntryPoint;
import graph.AppComponents;

@EarlyEntryPoint
public interface ProviderEntryPoint {
    AppComponents provideAppComponents();

}
