package flowscreen;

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
import challenge.Question;
import fragments.DispatchingClickListener;

/** The security-question screen: one question, a typed answer. */
public final class SecurityQuestionFragment extends BaseChallengeFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_REQUEST = "request";
    public static final String ARG_SESSION = "session";
    public static final String ARG_DISMISSED = "challengeDismissed";
    public EditText answerInput;

    public static SecurityQuestionFragment newInstance(Challenge challenge, Question question, ApiLink apiLink, boolean challengeDismissed) {
        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CHALLENGE, challenge);
        bundle.putSerializable(ARG_REQUEST, question);
        bundle.putSerializable(ARG_SESSION, apiLink);
        bundle.putBoolean(ARG_DISMISSED, challengeDismissed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_scq, container, false);
        titleRes = R.string.wellezo_title_id_verification;
        Challenge challenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        Question question = (Question) getArguments().getSerializable(ARG_REQUEST);
        apiLink = (ApiLink) getArguments().getSerializable(ARG_SESSION);
        challengeDismissed = getArguments().getBoolean(ARG_DISMISSED);
        setupToolbar(view, !(apiLink != null && challengeDismissed));
        ((TextView) view.findViewById(R.id.text_scq_question)).setText(question.getText());
        answerInput = view.findViewById(R.id.edittext_scq_answer);
        view.findViewById(R.id.button_scq_submit).setOnClickListener(new DispatchingClickListener(this, question, 4));
        view.findViewById(R.id.text_scq_forget_answers).setOnClickListener(new DispatchingClickListener(this, challenge, 3));
        view.findViewById(R.id.button_cancel).setVisibility(apiLink == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.button_cancel).setOnClickListener(new ActionClickListener(5, this));
        return view;
    }
}
