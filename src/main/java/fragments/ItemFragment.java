/*
 * Shows a question with a list of answer choices, built from the fragment arguments in
 * onCreateView. Each answer row and the forgotten-answers link pass clicks to listeners that
 * receive this fragment plus the question, answer or challenge. onCreateView also makes this
 * fragment the view of the shared challengeFlow. The flow is registered in onStart and
 * unregistered in onStop. Going back or attaching steps its questionIndex down by one, never below
 * zero.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiLink;
import strings.StringDecoder;
import app.ui2.ActionClickListener;
import challenge.Answer;
import challenge.Challenge;
import challenge.KbaQuestion;
import events.AttachEvent;

import com.memberscooperativecu.mobile.R;

public class ItemFragment extends BaseFragment {
  public static final int INITIAL_INDEX = 0;

  public TextView questionText;
  public ViewGroup answersContainer;

  /** {@inheritDoc} */
  @Override
  public final boolean isToolbarEnabled() {
    // When the flow was dismissed and a link is present, the flow is ended with that link and the
    // toolbar reports disabled; otherwise the question index steps back.
    if (this.challengeDismissed && this.apiLink != null) {
      this.challengeFlow.terminateFlow(this.apiLink);
      return false;
    }
    if (this.challengeFlow.questionIndex > 0) {
      this.challengeFlow.questionIndex--;
    }
    return true;
  }

  public final void onAttach(AttachEvent event) {
    if (this.challengeFlow.questionIndex > 0) {
      this.challengeFlow.questionIndex--;
    }
  }

  /** {@inheritDoc} */
  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    final View result =
        inflater.inflate(R.layout.fragment_challenge_kba, container, false);

    this.questionText =
        result.findViewById(R.id.text_kba_question);
    this.answersContainer =
        result.findViewById(R.id.kba_answers_container);
    TextView instructionsText =
        result.findViewById(R.id.text_kba_instructions);

    this.titleRes = R.string.wellezo_title_id_verification;
    if (this.getArguments() != null &&
        this.getArguments().getSerializable(
            StringDecoder.decode("", 118)) != null &&
        this.getArguments().getSerializable(
            StringDecoder.decode("", 5)) != null) {
      this.apiLink = (ApiLink) this.getArguments().getSerializable(
          StringDecoder.decode("", 24));
      this.challengeDismissed =
          this.getArguments().getBoolean(
              StringDecoder.decode("", -15));
      // The toolbar is set up enabled unless both a link and the dismissed flag were supplied,
      // matching the check in isToolbarEnabled.
      this.setupToolbar(result, !
          (this.apiLink != null &&
              this.challengeDismissed));
      KbaQuestion question = (KbaQuestion)
          this.getArguments().getSerializable(
              StringDecoder.decode("", 94));
      Challenge challenge = (Challenge)
          this.getArguments().getSerializable(
              StringDecoder.decode("", 111));
      // Question content is filled in only when the question, the challenge and its instructions
      // are all present; otherwise only the cancel button is configured.
      if (question != null && challenge != null &&
          challenge.getInstructions() != null) {
        instructionsText.setText(challenge.getInstructions());
        this.challengeFlow.view = this;
        this.questionText.setText(question.getText());
        // Clearing first keeps only this question's answers in the container.
        this.answersContainer.removeAllViews();
        for (Answer answer : question.getAnswers()) {
          final View answerView = this.getLayoutInflater().inflate(
              R.layout.view_template_kba_answer, null);
          TextView answerOptionText =
              answerView.findViewById(R.id.text_kba_answer_option);
          answerOptionText.setText(answer.getText());
          this.answersContainer.addView(answerView);
          answerView.setOnClickListener(
              new InputClickListener(this, question, answer, 0));
        }
        result.findViewById(R.id.text_forget_answers)
            .setOnClickListener(
                new DispatchingClickListener(this, challenge, 0));
      }
    }

    // The cancel button is shown and given a listener only when a link was supplied; with no link
    // it is hidden.
    result.findViewById(R.id.button_cancel)
        .setVisibility(apiLink == null ? View.GONE : View.VISIBLE);
    if (apiLink != null) {
      result.findViewById(R.id.button_cancel)
          .setOnClickListener(new ActionClickListener(2, this));
    }

    return result;
  }

  /** {@inheritDoc} */
  @Override
  public final void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop ties the flow to the started period of this
    // fragment.
    this.challengeFlow.register();
  }

  /** {@inheritDoc} */
  @Override
  public final void onStop() {
    super.onStop();
    this.challengeFlow.unregister();
  }
}
