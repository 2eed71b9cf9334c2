package app.challenge2;

import app.mvp.Presenter;
import app.wellezo.model.Challenge;
import app.wellezo.model.PhoneNumber;

public interface PhoneChallengePresenter extends Presenter {
    void onPhoneSelected(PhoneNumber num);

    void onUnreachable();

    void showPhoneChallenge(PhoneChallengeFragment fragment, Challenge challenge);
}
