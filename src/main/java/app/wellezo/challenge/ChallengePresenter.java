package app.wellezo.challenge;

import lifecycle.LifecycleAware;
import model.Challenge;
import session.ChallengeSession;

public interface ChallengePresenter extends LifecycleAware {
	void selectChallenge(Challenge challenge);

	void cancelChallenge(ChallengeSession info);

	void showFaq();

	void attachView(ChallengeView view);
}
