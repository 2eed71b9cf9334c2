/*
 * Presenter contract for the phone choice screen: show the challenge, and handle a chosen number
 * or the unreachable case.
 */
package app.challenge2;

import app.mvp.Presenter;
import challenge.Challenge;
import challenge.PhoneNumber;

public interface PhoneChallengePresenter extends Presenter {
    void onPhoneSelected(PhoneNumber phone);

    void onUnreachable();

    void showPhoneChallenge(PhoneChallengeFragment fragment, Challenge challenge);
}
