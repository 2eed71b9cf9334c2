/*
 * Turns challenge-screen actions into navigation or ChallengeFlow calls. attachView must run
 * before showFaq or selectChallenge, since both cast the stored view to a fragment. attachView
 * also gives the same view to the interactor so flow callbacks reach the screen. Some challenge
 * types open PhoneChallengeFragment with the selected challenge added to the screen's
 * savedArguments; the others go to the interactor after the view's onChallengeDispatch.
 */
package app.wellezo.challenge;

import android.os.Bundle;

import app.challenge.BaseChallengeFragment;
import app.challenge.ChallengeFlow;
import app.challenge2.PhoneChallengeFragment;
import challenge.Challenge;
import navigation.FragmentNavigator;
import api.ApiLink;
import strings.StringDecoder;

public final class ChallengePresenterImpl implements ChallengePresenter {
	public ChallengeFlow interactor;
	public ChallengeView view;

	public ChallengePresenterImpl(ChallengeFlow interactor) {
		this.interactor = interactor;
	}

	@Override
	public final void register() {
		this.interactor.register();
	}

	@Override
	public final void unregister() {
		this.interactor.unregister();
	}

	@Override
	public final void showFaq() {
		// The cast requires the attached view to be a ChallengeFragment; any other ChallengeView
		// implementation throws ClassCastException.
		ChallengeFragment frag = (ChallengeFragment) this.view;

		FaqFragment returnFragment = new FaqFragment();
		if (Integer.parseInt("0") != 0) {
			returnFragment = null;
		} else {
			// The FAQ screen receives the challenge screen's savedArguments as its own arguments.
			returnFragment.setArguments(frag.savedArguments);
		}

		FragmentNavigator.show(frag.getFragmentManager(), returnFragment, null, true, true);
	}

	@Override
	public final void cancelChallenge(ApiLink info) {
		this.interactor.terminateFlow(info);
	}

	@Override
	public final void attachView(ChallengeView view) {
		this.view = view;
		// The interactor receives the view through its field, so attachView is the only place it
		// is set here.
		this.interactor.view = view;
	}

	@Override
	public final void selectChallenge(Challenge challenge) {
		// A null type throws NullPointerException at the hashCode switch below.
		String type = challenge.getType();
		int guard = 3;
		byte kind = -1;
		// Six hashed cases each confirmed by equals; a type matching none leaves kind at -1, so
		// neither navigation nor dispatch happens.
		switch (type.hashCode()) {
			case -719522742: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 3 % offset == 0 ? ""
						: StringDecoder.decodeText("", 27), 113))) {
					kind = 2;
				}
				break;
			}
			case 75210: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 2 % offset != 0 ? StringDecoder.decodeText("", 3)
						: "", -18))) {
					kind = 3;
				}
				break;
			}
			case 83257: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 4 % offset != 0 ? StringDecoder.decodeText("", 90) : "", 1575))) {
					kind = 1;
				}
				break;
			}
			case 80988633: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 5 % offset != 0 ? StringDecoder.decodeText("", 81) : "", 89))) {
					kind = 5;
				}
				break;
			}
			case 974447820: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 3 % offset == 0 ? ""
						: StringDecoder.decodeText("", 114), 437))) {
					kind = 0;
				}
				break;
			}
			case 2040222157: {
				int offset = StringDecoder.offset();
				if (type.equals(StringDecoder.decodeChars(offset * 2 % offset == 0 ? ""
						: StringDecoder.decodeChars("", 73), 93))) {
					kind = 4;
				}
				break;
			}
		}

		switch (kind) {
			case 0:
			case 1:
			case 2: {
				// Kinds 0 to 2 navigate to PhoneChallengeFragment; kinds 3 to 5 are handed to the
				// interactor below.
				ChallengeFragment frag = (ChallengeFragment) this.view;
				PhoneChallengeFragment returnFragment = new PhoneChallengeFragment();
				int step;
				Bundle bundle;
				if (Integer.parseInt("0") != 0) {
					step = 10;
					returnFragment = null;
					bundle = null;
				} else {
					// The parse yields 0, so step becomes 13, which selects a key and factor of 5;
					// guard stays 3, so the put and setArguments below both run.
					bundle = frag.savedArguments;
					step = 13;
				}
				int key;
				int factor;
				if (step != 0) {
					key = StringDecoder.key();
					factor = 5;
				} else {
					key = 1;
					factor = 1;
				}
				String argumentKey;
				if (factor * key % key == 0) {
					argumentKey = "";
				} else {
					argumentKey = StringDecoder.decodeChars("", 14);
				}
				if (Integer.parseInt("0") != 0) {
					guard = 13;
				} else {
					argumentKey = StringDecoder.decodeText(argumentKey, 5);
				}
				if (guard != 0) {
					// The selected challenge is added to the same Bundle that becomes the phone
					// screen's arguments, alongside whatever the challenge screen had already
					// stored there.
					bundle.putSerializable(argumentKey, challenge);
					returnFragment.setArguments(frag.savedArguments);
				}

				FragmentNavigator.show(frag.getFragmentManager(), returnFragment, null, true, true);
				break;
			}
			case 3:
			case 4:
			case 5:
				((BaseChallengeFragment) this.view).onChallengeDispatch();
				this.interactor.dispatchChallenge(challenge);
		}

	}
}
