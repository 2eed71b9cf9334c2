/*
 * Declares the single hook a component uses to inject a BaseCreateActivity.
 */
package app.di;

public interface ActivityInjector {

    void inject(BaseCreateActivity activity);

}
