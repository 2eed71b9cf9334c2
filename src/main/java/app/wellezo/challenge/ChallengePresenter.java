package app.wellezo.challenge;

import app.mvp.Presenter;
import challenge.Challenge;
import api.ChallengeSession;

public interface ChallengePresenter extends Presenter {
	void selectChallenge(Challenge challenge);

	void cancelChallenge(ChallengeSession info);

	void showFaq();

	void attachView(ChallengeView view);
}
