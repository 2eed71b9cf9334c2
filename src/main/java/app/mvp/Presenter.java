package app.mvp;

/** A presenter that listens on the bus while its screen is started. */
public interface Presenter {

    void register();

    void unregister();
}
