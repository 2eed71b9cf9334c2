/*
 * Component contract that injects dependencies into an OobChallengeFragment.
 */
package app.challenge2;

public interface OobFragmentInjector {
    void inject(OobChallengeFragment fragment);
}
