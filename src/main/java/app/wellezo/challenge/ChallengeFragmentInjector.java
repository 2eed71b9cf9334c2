/*
 * Single-method contract that BaseInjectableFragment.inject casts the generated component to, so
 * it can fill a ChallengeFragment's members.
 */
package app.wellezo.challenge;

public abstract interface ChallengeFragmentInjector {
	abstract void inject(ChallengeFragment frag);
}
