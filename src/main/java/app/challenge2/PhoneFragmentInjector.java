/*
 * Component contract that injects dependencies into a PhoneChallengeFragment.
 */
package app.challenge2;

public interface PhoneFragmentInjector {
    void inject(PhoneChallengeFragment fragment);
}
