/*
 * Drives the phone step of a challenge. showPhoneChallenge must run first: it stores the fragment
 * as listener, stores the challenge and sets the delegate's view. After that, a chosen phone
 * starts the challenge on the server through a service made by the provider. Registration and
 * cancellation go straight to the ChallengeFlow delegate, so this class keeps only the listener
 * and challenge it was last shown.
 */
package app.challenge2;

import app.challenge.ChallengeFlow;
import app.challenge.ChallengeFlowListener;
import app.main.ApiServiceProvider;
import challenge.Challenge;
import challenge.PhoneNumber;
import strings.StringDecoder;

public final class ChallengeDispatcher implements PhoneChallengePresenter {

    public final ChallengeFlow delegate;

    public final ApiServiceProvider provider;

    public ChallengeFlowListener listener;

    public Challenge challenge;

    public ChallengeDispatcher(ApiServiceProvider provider, ChallengeFlow delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }

    @Override
    public void register() {
        delegate.register();
    }

    @Override
    public void unregister() {
        delegate.unregister();
    }

    @Override
    public void onPhoneSelected(PhoneNumber phone) {
        // Reads the challenge set by showPhoneChallenge; if that has not run yet, challenge is
        // null and this line throws.
        final String url = challenge.getInitiateChallengePath().getPath();

        // Without an initiation URL nothing happens, not even the listener callback.
        if (url != null) {
            listener.onChallengeRequested();
            String type = challenge.getType();
            int seed = StringDecoder.seed();
            // The first two challenge types are both initiated out of band
            if (type.equals(StringDecoder.decode(seed * 5 % seed != 0
                    ? StringDecoder.decode("", 44) : "", 1403))
                    || type.equals(StringDecoder.decode(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 122), 305))) {
                provider.createWelleZoService().initiateOOBChallenge(challenge.getInitiateChallengePath().getToken(), url, phone.getPhoneName());
            } else if (type.equals(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unscramble("", 2)
                    : "", 3))) {
                // A type that matches neither branch still gets the listener callback but no
                // server call.
                provider.createWelleZoService().initiateRPCChallenge(challenge.getInitiateChallengePath().getToken(), url, phone.getPhoneName());
            }
        }
    }

    @Override
    public void onUnreachable() {
        delegate.cancelChallenge(challenge);
    }

    @Override
    public void showPhoneChallenge(PhoneChallengeFragment fragment, Challenge challenge) {
        this.listener = fragment;
        this.challenge = challenge;

        this.delegate.view = fragment;
    }
}
