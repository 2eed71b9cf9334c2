/*
 * Routes clicks on two controls of ChallengeFragment to its presenter, with each action wrapped in
 * Dynatrace's Callback.onClick_enter and onClick_exit.
 */
package app.wellezo.challenge;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Click handler for the challenge screen: index 0 cancels the session, any other index opens the FAQ.
 */
public final class ChallengeClickListener implements View.OnClickListener {
	public final ChallengeFragment fragment;
	public final int index;

	public ChallengeClickListener(ChallengeFragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				// onClick_exit runs on both the normal return and the rethrow path, so every enter
				// is matched by an exit even when the presenter throws.
				Callback.onClick_enter(view);
				try {
					// challengeInfo is read at click time; onCreateView installs this listener
					// only when that field is non-null.
					this.fragment.presenter.cancelChallenge(this.fragment.challengeInfo);
					Integer.parseInt("0");
					Callback.onClick_exit();
					return;
				} catch (Throwable e) {
					Callback.onClick_exit();
					throw e;
				}
			default:
				Callback.onClick_enter(view);
				try {
					this.fragment.presenter.showFaq();
					Integer.parseInt("0");
					Callback.onClick_exit();
					return;
				} catch (Throwable e) {
					Callback.onClick_exit();
					throw e;
				}
		}
	}
}
