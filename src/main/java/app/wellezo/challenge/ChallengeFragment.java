/*
 * Shows the identity-verification challenge options and passes the user's choices to
 * ChallengePresenter. The challenge list and an ApiLink are kept in the fragment's arguments under
 * keys produced by StringDecoder. onCreateView can therefore rebuild the options from
 * savedArguments when the view is recreated, while showOrUpdateChallenge writes fresh data there
 * and renders it. The presenter is attached in onViewCreated and registered only between onStart
 * and onStop.
 */
package app.wellezo.challenge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import app.ui2.BaseToolbarFragment;
import fragments.DispatchingClickListener;
import challenge.Challenge;
import challenge.ChallengeResponse;
import api.ApiLink;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public class ChallengeFragment extends BaseInjectableFragment implements ChallengeView {
	public static final String TAG = ChallengeFragment.class.getSimpleName();
	/**
	 * Set in onCreateView; renderOptions dereferences it, so options can only be rendered once the
	 * view exists.
	 */
	public ViewGroup challengeContainer;
	/**
	 * When non-null, the cancel button and isToolbarEnabled cancel the flow with it.
	 */
	public ApiLink challengeInfo;
	/**
	 * Captured from getArguments() the first time onCreateView runs; the presenter writes the
	 * selected challenge into this same Bundle and hands it to the next screen.
	 */
	public Bundle savedArguments;
	public ChallengePresenter presenter;

	/**
	 * Clears the container, then inflates one option view per challenge in list order, with title,
	 * description, an automation id chosen by type, and a click listener.
	 */
	public final void renderOptions(ArrayList<Challenge> challenges) {
		this.challengeContainer.removeAllViews();
		Iterator iterator = challenges.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			String digits = "0";
			// The parse yields 0, so the else branch runs: challenge is the item and step is 4.
			int parseInt = Integer.parseInt("0");
			TextView descriptionView = null;
			Challenge challenge;
			BaseInjectableFragment owner;
			String inflateDigits;
			int step;
			if (parseInt != 0) {
				step = 8;
				inflateDigits = "";
				challenge = null;
				owner = null;
			} else {
				challenge = (Challenge) item;
				owner = this;
				inflateDigits = "0";
				step = 4;
			}
			int descriptionStep = 0;
			Context context;
			int layoutRes;
			// With step 4 this branch runs and resets step to 0; the inflate below raises it to
			// 14, so the type is then read from the challenge.
			if (step != 0) {
				context = owner.getContext();
				inflateDigits = "0";
				layoutRes = R.layout.view_template_challenge_option;
				step = 0;
			} else {
				step += 9;
				context = null;
				layoutRes = 1;
			}
			View viewOption;
			if (Integer.parseInt(inflateDigits) != 0) {
				step += 4;
				viewOption = null;
			} else {
				viewOption = View.inflate(context, layoutRes, (ViewGroup) null);
				step += 14;
			}
			String type;
			if (step != 0) {
				type = challenge.getType();
			} else {
				type = null;
			}
			byte kind = -1;
			// A string switch: the hash picks a case and equals confirms it. A type matching none
			// leaves kind at -1, so the view keeps the id from its layout; a null type throws
			// NullPointerException.
			switch (type.hashCode()) {
				case 75210: {
					int key = StringDecoder.key();
					if (type.equals(StringDecoder.decodeText(key * 4 % key != 0 ? StringDecoder.decodeText("", 35) : "", 54))) {
						kind = 2;
					}
					break;
				}
				case 83257: {
					int key = StringDecoder.key();
					if (type.equals(StringDecoder.decodeText(key * 5 % key == 0 ? ""
							: StringDecoder.decodeChars("", 112), 3))) {
						kind = 1;
					}
					break;
				}
				case 80988633: {
					int key = StringDecoder.key();
					if (type.equals(StringDecoder.decodeText(key * 5 % key != 0 ? StringDecoder.decodeChars("", 107) : "", 725))) {
						kind = 4;
					}
					break;
				}
				case 974447820: {
					int key = StringDecoder.key();
					if (type.equals(StringDecoder.decodeText(key * 4 % key != 0 ? StringDecoder.decodeText("", 87)
							: "", 1647))) {
						kind = 0;
					}
					break;
				}
				case 2040222157: {
					int key = StringDecoder.key();
					if (type.equals(StringDecoder.decodeText(key * 2 % key == 0 ? ""
							: StringDecoder.decodeText("", 75), 27))) {
						kind = 3;
					}
					break;
				}
				default:
					break;
			}
			// Tag each option view with an automation id by challenge type
			switch (kind) {
				case 0:
					viewOption.setId(R.id.automation_sn_phone);
					break;
				case 1:
					viewOption.setId(R.id.automation_sn_sms);
					break;
				case 2:
					viewOption.setId(R.id.automation_sn_kba);
					break;
				case 3:
					viewOption.setId(R.id.automation_sn_scq);
					break;
				case 4:
					viewOption.setId(R.id.automation_sn_otp);
			}
			View titleRaw = viewOption.findViewById(R.id.text_challenge_option_title);
			int titleStep;
			String titleDigits;
			TextView titleView;
			String title;
			// The else branch sets titleStep to 14, so the title is set; digits stays "0", so
			// descriptionStep becomes 0 + 5 = 5 and the description and listener are applied.
			if (Integer.parseInt("0") != 0) {
				titleStep = 12;
				titleDigits = "";
				titleView = null;
				title = null;
			} else {
				titleView = (TextView) titleRaw;
				title = challenge.getTitle();
				titleDigits = "";
				titleStep = 14;
			}
			View descriptionRaw;
			if (titleStep != 0) {
				titleView.setText(title);
				descriptionRaw = viewOption.findViewById(R.id.text_challenge_option_description);
			} else {
				descriptionStep = titleStep + 11;
				digits = titleDigits;
				descriptionRaw = null;
			}
			String description;
			if (Integer.parseInt(digits) != 0) {
				descriptionStep += 6;
				description = null;
			} else {
				descriptionView = (TextView) descriptionRaw;
				description = challenge.getDescription();
				descriptionStep += 5;
			}
			if (descriptionStep != 0) {
				descriptionView.setText(description);
				// Clicking an option goes through DispatchingClickListener, which carries this
				// fragment and the option's challenge.
				viewOption.setOnClickListener(new DispatchingClickListener(this, challenge, 5));
			}
			this.challengeContainer.addView(viewOption);
		}
	}

	@Override
	public final void showOrUpdateChallenge(ChallengeResponse info, ApiLink apiLink, boolean printError) {
		if (this.getArguments() != null) {
			ArrayList<Challenge> challenges = info.getChallenges();
			int factor = 3;
			int key = 1;
			// A null list leaves the stored list and the rendered options as they were.
			if (challenges != null) {
				Bundle arguments = this.getArguments();
				int listKey;
				int listFactor;
				if (Integer.parseInt("0") != 0) {
					listKey = 1;
					listFactor = 1;
				} else {
					listKey = StringDecoder.key();
					listFactor = 3;
				}
				String argumentKey;
				if (listFactor * listKey % listKey == 0) {
					argumentKey = "";
				} else {
					argumentKey = StringDecoder.decodeChars("", 58);
				}
				int step;
				if (Integer.parseInt("0") != 0) {
					step = 5;
				} else {
					argumentKey = StringDecoder.decodeText(argumentKey, -53);
					step = 15;
				}
				if (step != 0) {
					// Stored so that a later onCreateView can re-render the same options from
					// savedArguments.
					arguments.putSerializable(argumentKey, info.getChallenges());
				}
				this.renderOptions(info.getChallenges());
			}

			// The ApiLink is written whether or not the list was null, including a null apiLink.
			Bundle arguments = this.getArguments();
			if (Integer.parseInt("0") != 0) {
				factor = 1;
			} else {
				key = StringDecoder.key();
			}
			arguments.putSerializable(StringDecoder.decodeText(factor * key % key == 0 ? ""
					: StringDecoder.decodeText("", 60), -16), apiLink);
		}

		if (printError) {
			this.showErrorDialog(info);
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs on every view creation, rebuilding the container reference, the options, the
		// listeners and the toolbar.
		View view = inflater.inflate(R.layout.fragment_challenge, container, false);
		int parseInt = Integer.parseInt("0");
		BaseToolbarFragment toolbarOwner = null;
		View containerView;
		ChallengeFragment owner;
		if (parseInt != 0) {
			view = null;
			containerView = null;
			owner = null;
		} else {
			containerView = view.findViewById(R.id.challenge_container);
			owner = this;
		}
		owner.challengeContainer = (ViewGroup) containerView;
		// Captured only once, so later onCreateView calls keep reading the first Bundle.
		if (this.savedArguments == null) {
			this.savedArguments = this.getArguments();
		}

		Bundle args = this.savedArguments;
		int titleRes = 1;
		if (args != null) {
			int listKey;
			int listDivisor;
			int listFactor;
			if (Integer.parseInt("0") != 0) {
				listKey = 1;
				listDivisor = 1;
				listFactor = 1;
			} else {
				listKey = StringDecoder.key();
				listDivisor = listKey;
				listFactor = 4;
			}
			String listArgument;
			if (listKey * listFactor % listDivisor != 0) {
				listArgument = StringDecoder.decodeChars("", 99);
			} else {
				listArgument = "";
			}
			ArrayList<Challenge> challenges = (ArrayList) args.getSerializable(Integer.parseInt("0") == 0 ? StringDecoder.decodeText(listArgument, -36)
					: listArgument);
			// A missing or empty list renders nothing and leaves the container empty.
			if (challenges != null && challenges.size() > 0) {
				this.renderOptions(challenges);
			}

			Bundle sessionArgs;
			int sessionKey;
			if (Integer.parseInt("0") != 0) {
				sessionArgs = null;
				sessionKey = 1;
			} else {
				sessionArgs = this.savedArguments;
				sessionKey = StringDecoder.key();
			}
			String sessionArgument;
			if (sessionKey * 3 % sessionKey == 0) {
				sessionArgument = "";
			} else {
				sessionArgument = StringDecoder.decodeChars("", 58);
			}
			// sessionArgs is savedArguments, which is non-null inside this block.
			if ((this.challengeInfo = (ApiLink) sessionArgs.getSerializable(Integer.parseInt("0") == 0
					? StringDecoder.decodeText(sessionArgument, 4) : sessionArgument)) != null) {
				// The cancel button gets a listener from this code only when an ApiLink was
				// stored.
				view.findViewById(R.id.button_challenge_id_verify_cancel)
						.setOnClickListener(new ChallengeClickListener(this, 0));
			}
		}

		View faqView = view.findViewById(R.id.text_challenge_whyfaq);
		int step;
		if (Integer.parseInt("0") != 0) {
			step = 6;
		} else {
			faqView.setOnClickListener(new ChallengeClickListener(this, 1));
			step = 15;
		}
		if (step != 0) {
			titleRes = R.string.wellezo_title_id_verification;
			toolbarOwner = this;
		}
		// step is 15, so toolbarOwner is this and titleRes is set before setupToolbar runs.
		toolbarOwner.titleRes = titleRes;
		this.setupToolbar(view, false);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Attached after onCreateView, so the presenter receives a view whose container already
		// exists.
		this.presenter.attachView(this);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Paired with unregister in onStop, so the flow is registered only while the fragment is
		// started.
		this.presenter.register();
	}

	@Override
	public final void onStop() {
		super.onStop();
		this.presenter.unregister();
	}

	@Override
	public final boolean isToolbarEnabled() {
		ApiLink apiLink = this.challengeInfo;
		boolean rval;
		if (apiLink != null) {
			this.presenter.cancelChallenge(apiLink);
			rval = false;
		} else {
			rval = true;
		}
		return rval;
	}
}
