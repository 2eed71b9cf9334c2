package app.di;

/** Injects the application object (it has no injected fields). */
public interface AppInjector {
    void inject();
}
