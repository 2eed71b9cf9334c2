/*
 * Actions the challenge screen sends to its presenter: selecting, cancelling, opening the FAQ and
 * binding the view, on top of Presenter's register and unregister.
 */
package app.wellezo.challenge;

import app.mvp.Presenter;
import challenge.Challenge;
import api.ApiLink;

public interface ChallengePresenter extends Presenter {
	void selectChallenge(Challenge challenge);

	void cancelChallenge(ApiLink info);

	void showFaq();

	void attachView(ChallengeView view);
}
