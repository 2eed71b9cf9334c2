package app.challenge;

import challenge.Challenge;
import challenge.ChallengeRequest;
import challenge.ChallengeResponse;
import challenge.ChallengeType;
import challenge.ChallengeUpdate;
import app.config.EntryInfo;
import listeners.SessionListener;
import api.ChallengeSession;

public interface ChallengeFlowListener extends SessionListener {
    default void showChallengeDialog(Challenge challenge, ChallengeType challengeType, ChallengeSession session, ChallengeResponse response, boolean hasError) {
    }

    default void showDialogFragment(Challenge challenge, ChallengeSession session, ChallengeResponse response) {
    }

    default void showError(EntryInfo error) {
    }

    default void showTerminationError(String message) {
    }

    default void showOrUpdateChallenge(ChallengeResponse response, ChallengeSession session, boolean hasError) {
    }

    default void onChallengeUpdate(ChallengeUpdate update) {
    }

    default void showFlowScreen(Challenge challenge, ChallengeRequest request, ChallengeSession session, ChallengeResponse response, boolean hasError) {
    }

    default void onCancel() {
    }
}
