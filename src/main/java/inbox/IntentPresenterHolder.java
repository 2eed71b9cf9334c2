package inbox;

import app.intent.IntentPresenter;

/** The main screen's handle on the card-SDK intent presenter. */
public final class IntentPresenterHolder {
    public final IntentPresenter presenter;

    public IntentPresenterHolder(IntentPresenter presenter) {
        this.presenter = presenter;
    }
}
