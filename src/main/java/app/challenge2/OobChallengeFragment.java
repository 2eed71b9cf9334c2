/*
 * Shows the screen where the user types a verification code for a Challenge taken from the
 * fragment arguments. onCreateView reads the challenge, shows its instructions, caps the code
 * length and wires the cancel and submit buttons. A CodeTextWatcher enables submit only while the
 * field has text. A submit click goes through onSubmitClicked to submitCode, which sets the
 * challenge as the shared challengeFlow's current one, shows progress on the flow's view and sends
 * the challenge's validate token and path with the typed code to the service. onStart and onStop
 * pair register and unregister calls on challengeFlow.
 */
package app.challenge2;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.memberscooperativecu.mobile.R;

import app.challenge.ChallengeFlow;
import app.challenge.ChallengeFlowListener;
import app.wellezo.api.WelleZoServiceApi;
import challenge.Challenge;
import strings.StringDecoder;
import app.ui2.ActionClickListener;
import fragments.InputClickListener;

public class OobChallengeFragment extends OobHostFragment {

    public static final int ZERO_DEFAULT = 0;

    /**
     * Static click handler that runs submitCode between Callback.onClick_enter and
     * Callback.onClick_exit. The catch makes the exit call happen whether submitCode returns or
     * throws, and the failure is then rethrown unchanged.
     */
    public static void onSubmitClicked(OobChallengeFragment fragment, Challenge challenge, EditText codeField, View clicked) {
        Callback.onClick_enter(clicked);
        try {
            fragment.submitCode(challenge, codeField);
            Integer.parseInt("0");
            Callback.onClick_exit();
            return;
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    /**
     * Starts validation and returns nothing; any result has to come back through challengeFlow. It
     * needs challengeFlow.view to be set, which onCreateView does only when the arguments hold a
     * challenge.
     */
    private void submitCode(Challenge challenge, EditText codeField) {
        ChallengeFlow flow = this.challengeFlow;
        String code = codeField.getText().toString();
        ChallengeFlowListener view = flow.view;
        String number = "0";
        int step;
        String number1;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            number1 = "";
        } else {
            // Progress is shown and the challenge is recorded as current before the request is
            // sent.
            view.showProgress();
            flow.currentChallenge = challenge;
            step = 3;
            number1 = "0";
        }
        String noToken = null;
        WelleZoServiceApi api;
        if (step != 0) {
            // A new service object comes from the flow's service provider on each submit.
            api = flow.serviceProvider.createWelleZoService();
        } else {
            number = number1;
            api = null;
        }
        // number is still "0" on this path, so the challenge's validate token is sent rather than
        // null, together with its path and the code read from the field at click time.
        api.validateOOBChallenge(Integer.parseInt(number) == 0 ? challenge.getValidateChallengePath().getToken() : noToken,
                challenge.getValidateChallengePath().getPath(), code);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment framework
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_challenge_oob, container, false);
        int parseInt = Integer.parseInt("0");
        int flag = 7;
        Button submitButton = null;
        int branch;
        View root;
        if (parseInt != 0) {
            branch = 5;
            root = null;
        } else {
            // The local view is reused first for the instructions text and then for the cancel
            // button, while root keeps the inflated layout that is returned at the end.
            View instructionsView = view.findViewById(R.id.text_verify_code_instructions);
            branch = 7;
            root = view;
            view = instructionsView;
        }
        TextView instructions;
        if (branch != 0) {
            instructions = (TextView) view;
            view = root.findViewById(R.id.button_verify_code_cancel);
        } else {
            instructions = null;
        }
        // Cancel clicks go to an ActionClickListener built with 3 and this fragment.
        view.setOnClickListener(new ActionClickListener(3, this));
        // If there are no arguments, or no challenge in them, no instructions, submit listener,
        // length filter or flow view are set; only the title and toolbar are set up.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            int key;
            if (Integer.parseInt("0") != 0) {
                key = 1;
            } else {
                key = 407;
                flag = 2;
            }
            int seed;
            int factor;
            if (flag != 0) {
                seed = StringDecoder.decodeSeed();
                factor = 4;
            } else {
                seed = 1;
                factor = 1;
            }
            // The challenge is read as a Serializable under a key produced by StringDecoder. A
            // missing entry gives null, and all of the setup below is skipped.
            Challenge challenge = (Challenge) arguments.getSerializable(StringDecoder.decode(factor * seed % seed == 0 ? ""
                    : StringDecoder.decode("", 91), key));
            if (challenge != null) {
                instructions.setText(challenge.getInstructions());
                int branch1;
                String number;
                View field;
                if (Integer.parseInt("0") != 0) {
                    branch1 = 6;
                    number = "";
                    field = null;
                } else {
                    field = root.findViewById(R.id.edittext_verify_code_field);
                    number = "0";
                    branch1 = 15;
                }
                EditText codeField;
                if (branch1 != 0) {
                    codeField = (EditText) field;
                    field = root.findViewById(R.id.button_verify_code_submit);
                    number = "0";
                } else {
                    codeField = null;
                }
                if (Integer.parseInt(number) == 0) {
                    submitButton = (Button) field;
                    // Submit clicks go to an InputClickListener built with this fragment, the
                    // challenge, the code field and 1.
                    submitButton.setOnClickListener(new InputClickListener(this, challenge, codeField, 1));
                }
                // Points the flow's view at this fragment so that submitCode's showProgress
                // reaches this screen.
                challengeFlow.view = this;
                // The code length falls back to the default when the challenge gives none.
                codeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(challenge.getCodeLength() > 0
                        ? challenge.getCodeLength()
                        : getResources().getInteger(R.integer.default_oob_challenge_length))});
                // The watcher is added after the filter and fires only on later edits. The submit
                // button keeps its layout state until the text first changes. For example, a code
                // length of 6 makes the filter stop input at 6 characters.
                codeField.addTextChangedListener(new CodeTextWatcher(submitButton, codeField));
            }
        }
        if (Integer.parseInt("0") == 0) {
            // The title resource is assigned before setupToolbar runs, in the same order that
            // PhoneChallengeFragment uses.
            titleRes = R.string.wellezo_title_confirmation_code;
        }
        setupToolbar(root, true);
        // Returns the inflated layout, not the last child looked up.
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here pairs with the unregister call in onStop, so the flow is registered
        // only between start and stop.
        this.challengeFlow.register();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Undoes the registration from onStart. Calls after onStop may not reach this flow through
        // the register mechanism.
        this.challengeFlow.unregister();
    }
}
