package app.mvp;

/** A screen that can show that work is going on. */
public interface PresenterView {

    void showLoading();
}
