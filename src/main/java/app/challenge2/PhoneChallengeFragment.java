/*
 * Lists the phone numbers of a Challenge from the fragment arguments as clickable rows.
 * onCreateView reads the challenge and inflates one row per PhoneNumber into phoneContainer, each
 * with an accessibility description and a click listener. It also wires an unreachable-phone link.
 * onViewCreated then passes this fragment and the challenge to the presenter. onChallengeUpdate
 * opens a ChallengeRpcFragment, and onCancel opens an OobChallengeFragment; both put the challenge
 * into argumentsBundle and hand that same bundle on as the new fragment's arguments. onStart and
 * onStop pair presenter register and unregister calls.
 */
package app.challenge2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import app.main.NumberFormatter;
import navigation.FragmentNavigator;
import challenge.Challenge;
import challenge.ChallengeUpdate;
import challenge.PhoneNumber;
import strings.StringDecoder;
import app.ui2.ActionClickListener;
import app.ui2.BaseToolbarFragment;
import app.verification.ChallengeRpcFragment;
import fragments.DispatchingClickListener;

public class PhoneChallengeFragment extends PhoneHostFragment {

    /**
     * Captured in onCreateView and later reused, with entries added, as the next fragment's
     * arguments. onChallengeUpdate and onCancel call putSerializable on it, so it must be non-null
     * by then.
     */
    public Bundle argumentsBundle;

    /**
     * Must be set before onCreateView builds any row, because each row's description uses it.
     */
    public NumberFormatter phoneFormatter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, and kept in view as the root that is returned.
        View view = inflater.inflate(R.layout.fragment_challenge_choose_phone, container, false);
        int parseInt = Integer.parseInt("0");
        BaseToolbarFragment toolbarFragment = null;
        int branch;
        View containerView;
        PhoneChallengeFragment fragment;
        if (parseInt != 0) {
            branch = 10;
            view = null;
            containerView = null;
            fragment = null;
        } else {
            containerView = view.findViewById(R.id.phonenumber_container);
            fragment = this;
            branch = 13;
        }
        if (branch != 0) {
            // The container is stored before the loop below, which adds every row to it.
            fragment.phoneContainer = (ViewGroup) containerView;
            fragment = this;
        }
        fragment.argumentsBundle = getArguments();
        // With no arguments, challenge keeps its earlier value and no rows are built. The
        // unreachable link and the toolbar are still set up.
        if (argumentsBundle != null) {
            Bundle arguments;
            int seed;
            if (Integer.parseInt("0") != 0) {
                arguments = null;
                seed = 1;
            } else {
                arguments = argumentsBundle;
                seed = StringDecoder.unscrambleSeed();
            }
            String key;
            if (seed * 4 % seed != 0) {
                key = StringDecoder.unscramble("", 5);
            } else {
                key = "";
            }
            // The challenge is read under a key produced by StringDecoder and stored in the field
            // even when it is null.
            Challenge loaded = (Challenge) arguments.getSerializable(Integer.parseInt("0") == 0 ? StringDecoder.unscramble(key, 931) : key);
            challenge = loaded;
            // A null challenge or a null number list leaves the container empty. onViewCreated
            // still passes the stored challenge, possibly null, to the presenter.
            if (loaded != null && loaded.getPhoneNumbers() != null) {
                // One clickable row per phone number of the challenge.
                for (Object item : challenge.getPhoneNumbers()) {
                    // Each pass builds and adds exactly one row, so rows appear in the order of
                    // getPhoneNumbers.
                    int parseInt1 = Integer.parseInt("0");
                    String number = "0";
                    PhoneNumber phoneNumber;
                    PhoneHostFragment host;
                    String number1;
                    int step;
                    if (parseInt1 != 0) {
                        step = 15;
                        number1 = "";
                        phoneNumber = null;
                        host = null;
                    } else {
                        phoneNumber = (PhoneNumber) item;
                        host = this;
                        number1 = "0";
                        step = 11;
                    }
                    Context context;
                    int layout;
                    if (step != 0) {
                        context = host.getContext();
                        number1 = "0";
                        layout = R.layout.view_template_challenge_phone_number;
                        step = 0;
                    } else {
                        step += 11;
                        layout = 1;
                        context = null;
                    }
                    View row;
                    if (Integer.parseInt(number1) != 0) {
                        step += 14;
                        row = null;
                        number = number1;
                    } else {
                        // Inflated with no parent using the fragment's context. The row is
                        // attached only by phoneContainer.addView at the end of the pass.
                        row = View.inflate(context, layout, null);
                        step += 15;
                    }
                    String displayNumber;
                    TextView rowText;
                    if (step != 0) {
                        rowText = (TextView) row;
                        // The visible text is the raw number, with no formatting.
                        displayNumber = phoneNumber.getNumber();
                        step = 0;
                        number = "0";
                    } else {
                        step += 11;
                        displayNumber = null;
                        rowText = null;
                    }
                    if (Integer.parseInt(number) != 0) {
                        step += 12;
                    } else {
                        rowText.setText(displayNumber);
                        String label = getString(R.string.wellezo_cd_phone_number);
                        NumberFormatter formatter = phoneFormatter;
                        String rawNumber = phoneNumber.getNumber();
                        // Throws NullPointerException here if phoneFormatter was never set.
                        formatter.getClass();
                        // The accessibility text is the label, one space, then
                        // NumberFormatter.spaceOutCharacters applied to the raw number, so it can
                        // differ from the visible text.
                        row.setContentDescription(label + " " + NumberFormatter.spaceOutCharacters(rawNumber));
                        step += 5;
                    }
                    if (step != 0) {
                        // Row clicks go to a DispatchingClickListener built with this fragment,
                        // that row's PhoneNumber and 1.
                        row.setOnClickListener(new DispatchingClickListener(this, phoneNumber, 1));
                    }
                    phoneContainer.addView(row);
                }
            }
        }
        // Looked up on the root view and wired whether or not a challenge was found.
        View unreachable = view.findViewById(R.id.text_challenge_unreachable_phone);
        int branch1;
        if (Integer.parseInt("0") != 0) {
            branch1 = 8;
        } else {
            // Clicks on the unreachable link go to an ActionClickListener built with 4 and this
            // fragment.
            unreachable.setOnClickListener(new ActionClickListener(4, this));
            branch1 = 12;
        }
        int title;
        if (branch1 != 0) {
            title = R.string.wellezo_title_choose_a_phone_number;
            toolbarFragment = this;
        } else {
            title = 1;
        }
        // The title resource is set before setupToolbar is called on the root view.
        toolbarFragment.titleRes = title;
        setupToolbar(view, true);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so challenge already holds the value read from the arguments,
        // or null, when it is passed with this fragment to presenter.showPhoneChallenge.
        super.onViewCreated(view, savedInstanceState);
        int parseInt = Integer.parseInt("0");
        PhoneChallengePresenter target = null;
        PhoneChallengeFragment fragment;
        if (parseInt != 0) {
            fragment = null;
        } else {
            target = presenter;
            fragment = this;
        }
        target.showPhoneChallenge(fragment, challenge);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with unregister in onStop. presenter must be non-null here because it is called
        // without a check.
        this.presenter.register();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Undoes the registration made in onStart.
        this.presenter.unregister();
    }

    @Override
    public final void onChallengeUpdate(ChallengeUpdate update) {
        ChallengeRpcFragment rpcFragment = new ChallengeRpcFragment();
        int parseInt = Integer.parseInt("0");
        String number = "0";
        int step;
        String number1;
        Bundle bundle;
        if (parseInt != 0) {
            step = 14;
            number1 = "";
            rpcFragment = null;
            bundle = null;
        } else {
            bundle = argumentsBundle;
            number1 = "0";
            step = 2;
        }
        int key;
        if (step != 0) {
            key = 403;
            number1 = "0";
        } else {
            key = 1;
        }
        int seed;
        int factor;
        if (Integer.parseInt(number1) != 0) {
            seed = 1;
            factor = 1;
        } else {
            seed = StringDecoder.decodeSeed();
            factor = 3;
        }
        String challengeKey = StringDecoder.decode(factor * seed % seed != 0 ? StringDecoder.unscramble("", 51) : "",
                key);
        int step1;
        if (Integer.parseInt("0") != 0) {
            step1 = 5;
            number = "";
        } else {
            // The entry is written into this fragment's own arguments object, so the added entries
            // stay visible here as well.
            bundle.putSerializable(challengeKey, challenge);
            step1 = 12;
        }
        Bundle bundle1;
        int key1;
        if (step1 != 0) {
            bundle1 = argumentsBundle;
            key1 = -45;
            number = "0";
        } else {
            key1 = 0;
            bundle1 = null;
        }
        int seed1;
        if (Integer.parseInt(number) != 0) {
            seed1 = 1;
            key1 = 1;
        } else {
            // On this path key1 is -45 + 36 = -9 when it is passed to StringDecoder.decode.
            key1 += 36;
            seed1 = StringDecoder.decodeSeed();
        }
        String updateKey = StringDecoder.decode(seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 97)
                : "", key1);
        if (Integer.parseInt("0") == 0) {
            bundle1.putSerializable(updateKey, update);
            rpcFragment.setArguments(argumentsBundle);
        }
        // Navigates with FragmentNavigator.show, passing the fragment manager, the new fragment, a
        // null third argument and both flags true. onCancel makes the same call.
        FragmentNavigator.show(getFragmentManager(), rpcFragment, null, true, true);
    }

    @Override
    public final void onCancel() {
        OobChallengeFragment oobFragment = new OobChallengeFragment();
        String number = "0";
        int step;
        Bundle bundle;
        if (Integer.parseInt("0") != 0) {
            step = 5;
            oobFragment = null;
            bundle = null;
        } else {
            bundle = argumentsBundle;
            step = 14;
        }
        int seed;
        int factor;
        if (step != 0) {
            seed = StringDecoder.unscrambleSeed();
            factor = 3;
        } else {
            seed = 1;
            factor = 1;
        }
        String challengeKey;
        if (factor * seed % seed != 0) {
            challengeKey = StringDecoder.unscramble("", 51);
        } else {
            challengeKey = "";
        }
        int step1;
        String number1;
        if (Integer.parseInt("0") != 0) {
            step1 = 11;
            number1 = "";
        } else {
            // The key is built in two StringDecoder.unscramble steps, first with 51 or an empty
            // string, then with 133.
            challengeKey = StringDecoder.unscramble(challengeKey, 133);
            step1 = 8;
            number1 = "0";
        }
        Challenge current;
        if (step1 != 0) {
            current = challenge;
        } else {
            current = null;
            number = number1;
        }
        if (Integer.parseInt(number) == 0) {
            // current is the challenge field, which can be null if onCreateView found none, and
            // null is stored in that case.
            bundle.putSerializable(challengeKey, current);
            oobFragment.setArguments(argumentsBundle);
        }
        FragmentNavigator.show(getFragmentManager(), oobFragment, null, true, true);
    }

    /**
     * Set in onCreateView and read again by onViewCreated, onChallengeUpdate and onCancel.
     */
    public Challenge challenge;
    /**
     * Assigned in onCreateView before any row is added to it.
     */
    public ViewGroup phoneContainer;
    /**
     * Must be set before onViewCreated, onStart and onStop, which all call it without a null
     * check.
     */
    public PhoneChallengePresenter presenter;

    public static final int ZERO_DEFAULT = 0;
}
