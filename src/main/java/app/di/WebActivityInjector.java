package app.di;

public interface WebActivityInjector {
    void injectWebActivity(BaseWebActivity activity);
}
