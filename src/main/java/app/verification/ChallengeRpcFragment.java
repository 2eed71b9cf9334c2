/*
 * Shows a verification code screen. onCreateView inflates the layout and reads a Challenge and a
 * ChallengeUpdate from the arguments. It shows the update's authentication code, sets a content
 * description built from that code, and hands the fragment to challengeFlow as its view. onStart
 * and onStop register and unregister with challengeFlow and flip suppressValidatedEvent. The first
 * onStart of an instance also posts a delayed task on the main thread.
 */
package app.verification;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import java.io.Serializable;
import java.util.LinkedHashMap;

import challenge.Challenge;
import challenge.ChallengeUpdate;
import app.config.DispatchRunnable;
import app.main.NumberFormatter;
import app.ui2.ActionClickListener;
import strings.StringDecoder;

public final class ChallengeRpcFragment extends HiltInjectedFragment {
    public static final int DEFAULT_VALUE;
    public NumberFormatter phoneFormatter;
    /**
     * Starts true and is cleared in the first onStart, so the delayed task is posted once per
     * instance, not on every restart.
     */
    public boolean autoCancelPending = true;
    public Challenge request;
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int check = StringDecoder.seed();
        Checks.checkInflater(StringDecoder.decode(check * 2 % check != 0 ? StringDecoder.decode("", 90) : "", 377), inflater);
        View view = inflater.inflate(R.layout.fragment_challenge_rpc, container, false);
        check = StringDecoder.seed();
        Checks.check(StringDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.unscramble("", 90), 6), view);
        View cancelButton = view.findViewById(R.id.button_verification_code_cancel);
        cancelButton.setOnClickListener(new ActionClickListener(6, this));
        Bundle args = getArguments();
        if (args != null) {
            check = StringDecoder.seed();
            // Once a bundle exists, both values are required; a missing one throws
            // NullPointerException before any text is set.
            Serializable requestObj = args.getSerializable(StringDecoder.decode(check * 3 % check != 0 ? StringDecoder.decode("", 66) : "", 1071));
            if (requestObj == null) {
                check = StringDecoder.seed();
                throw new NullPointerException(StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.unscramble("", 14) : "", 6));
            }
            request = (Challenge) requestObj;
            check = StringDecoder.seed();
            Serializable updateObj = args.getSerializable(StringDecoder.decode(check * 3 % check != 0 ? StringDecoder.unscramble("", 86) : "", 765));
            if (updateObj == null) {
                check = StringDecoder.seed();
                throw new NullPointerException(StringDecoder.decode(check * 4 % check == 0 ? "" : StringDecoder.unscramble("", 105), 5));
            }
            ChallengeUpdate update = (ChallengeUpdate) updateObj;
            TextView instructions = (TextView) view.findViewById(R.id.tv_verification_code_instructions);
            instructions.setText(getString(R.string.wellezo_wellezo_reverse_phonecall_description));
            TextView codeView = (TextView) view.findViewById(R.id.tv_verification_code);
            codeView.setText(update.getAuthenticationCode());
            TextView textView = (TextView) view.findViewById(R.id.tv_verification_code);
            NumberFormatter formatter = phoneFormatter;
            // phoneFormatter must be injected before the view is built. When it is null, the
            // Kotlin intrinsic always throws, and throw null only satisfies the compiler.
            if (formatter == null) {
                check = StringDecoder.checkValue();
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.unscramble(check * 3 % check == 0 ? "" : StringDecoder.decode("", 120), 5));
                throw null;
            }
            String code = update.getAuthenticationCode();
            check = StringDecoder.seed();
            Checks.check(StringDecoder.decode(check * 2 % check == 0 ? "" : StringDecoder.unscramble("", 98), 3), code);
            String spoken = NumberFormatter.spaceOutCharacters(code);
            // The content description comes from NumberFormatter.spaceOutCharacters applied to the
            // code, not from the raw code text.
            textView.setContentDescription(spoken);
            challengeFlow.view = this;
        }
        // This runs with or without arguments; with no bundle, the code views stay unfilled and
        // challengeFlow is given no view.
        titleRes = R.string.wellezo_wellezo_verification_title;
        setupToolbar(view, true);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        challengeFlow.register();
        // Validated events are let through only between onStart and onStop, which sets the flag
        // back.
        challengeFlow.suppressValidatedEvent = false;
        if (autoCancelPending) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable task = new DispatchRunnable(8, this);
            // The task runs on the main looper 5000 ms after the first start.
            handler.postDelayed(task, 5000L);
            autoCancelPending = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        challengeFlow.unregister();
        challengeFlow.suppressValidatedEvent = true;
    }
}
