/*
 * Implemented by the generated component; HiltInjectedFragment casts its component to this type to
 * inject a ChallengeRpcFragment.
 */
package app.verification;

public interface FragmentInjector {
    void inject(ChallengeRpcFragment challengeRpcFragment);
}
