/*
 * Callbacks a challenge flow uses to drive its screens: one per screen to show, plus error,
 * termination, update and cancel notices, and the session callbacks inherited from
 * SessionListener. Every method has an empty default body, so an implementer overrides only what
 * it needs and unhandled calls do nothing.
 */
package app.challenge;

import challenge.Challenge;
import challenge.Question;
import challenge.ChallengeResponse;
import challenge.KbaQuestion;
import challenge.ChallengeUpdate;
import app.config.EntryInfo;
import listeners.SessionListener;
import api.ApiLink;

public interface ChallengeFlowListener extends SessionListener {
    default void showChallengeDialog(Challenge challenge, KbaQuestion question, ApiLink apiLink, ChallengeResponse response, boolean hasError) {
    }

    default void showVerifyCode(Challenge challenge, ApiLink apiLink, ChallengeResponse response) {
    }

    default void showError(EntryInfo error) {
    }

    default void showTerminationError(String message) {
    }

    default void showOrUpdateChallenge(ChallengeResponse response, ApiLink apiLink, boolean hasError) {
    }

    default void onChallengeUpdate(ChallengeUpdate update) {
    }

    default void showSecurityQuestion(Challenge challenge, Question question, ApiLink apiLink, ChallengeResponse response, boolean hasError) {
    }

    default void onCancel() {
    }
}
