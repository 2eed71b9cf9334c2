package app.di;

import annotations.EntryPointMarker;
import core.CoreService;

@EntryPointMarker
public interface ProviderEntryPoint {
    CoreService provideCoreService();

}
