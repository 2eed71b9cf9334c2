package inbox;

import app.intent.IntentPresenter;

/** The main screen's handle on the card-SDK intent presenter. */
public final class MessageInbox {
    public final IntentPresenter presenter;

    public MessageInbox(IntentPresenter presenter) {
        this.presenter = presenter;
    }
}
