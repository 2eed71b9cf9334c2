package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import api.ApiLink;
import app.challenge.BaseChallengeFragment;
import app.ui2.ActionClickListener;
import challenge.Challenge;
import fragments.DispatchingClickListener;

/** The one-time-password screen: the code from the user's token is typed in and sent for validation. */
public final class VerifyCodeFragment extends BaseChallengeFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_SESSION = "session";
    public EditText codeField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_oob, container, false);
        titleRes = R.string.wellezo_title_confirmation_code;
        Challenge challenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        apiLink = (ApiLink) getArguments().getSerializable(ARG_SESSION);
        setupToolbar(view, apiLink == null);
        ((TextView) view.findViewById(R.id.text_verify_code_instructions)).setText(challenge.getInstructions());
        codeField = view.findViewById(R.id.edittext_verify_code_field);
        view.findViewById(R.id.button_verify_code_submit).setOnClickListener(new DispatchingClickListener(this, challenge, 2));
        view.findViewById(R.id.button_verify_code_cancel).setOnClickListener(new ActionClickListener(7, this));
        return view;
    }

    public static void handleClick(VerifyCodeFragment fragment, Challenge challenge, View clicked) {
        EditText codeField = fragment.codeField;
        fragment.challengeFlow.view.showProgress();
        fragment.challengeFlow.currentChallenge = challenge;
        fragment.challengeFlow.serviceProvider.createWelleZoService().validateOOBChallenge(
                challenge.getValidateChallengePath().getToken(), challenge.getValidateChallengePath().getPath(),
                codeField.getText().toString());
    }
}
