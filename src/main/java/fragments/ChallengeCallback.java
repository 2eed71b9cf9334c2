/*
 * Single-method callback that receives an ItemFragment when a challenge is ready.
 */
package fragments;

public interface ChallengeCallback {
  void onChallengeReady(ItemFragment value);
}
