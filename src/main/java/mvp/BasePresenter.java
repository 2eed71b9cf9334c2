package mvp;

/** A presenter bound to one view and started and stopped with it. */
public interface BasePresenter<V> {

    void attachView(V view);

    void restore();

    void start();

    void stop();

    void onDeviceInfo(String deviceInfo);
}
