/*
 * Adds nothing to ChallengeFlowListener; it types the challenge screen so the presenter and the
 * flow can hold it as their view.
 */
package app.wellezo.challenge;

import app.challenge.ChallengeFlowListener;

public interface ChallengeView extends ChallengeFlowListener {
}
