/*
 * Drives a multi-step identity challenge flow. API results arrive on the event bus as typed mapper
 * objects, and each type is routed to one @Subscribe handler; command methods send requests
 * through the service from ApiServiceProvider, whose replies come back on the bus the same way.
 * handleChallenges either auto-initiates a lone challenge through dispatchChallenge or shows the
 * challenge list. KBA and SCQ rounds step through their questions with questionIndex and answer
 * maps, then submit every answer in one validation call. Failures funnel into handleError, and
 * static ActivityState flags decide session outcomes; handlers dereference view, so it must be
 * assigned before events arrive.
 */
package app.challenge;

import authui.NavigationMenuLoader;

import state.ActivityState;
import app.mvp.Presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.memberscooperativecu.mobile.R;

import app.config.AppEventBus;
import errors.ErrorMapper;

import app.di.App;

import errormapping.InitiateKbaErrorMapper;
import errormapping.WelleZoErrorMapper;
import errormapping.WelleZoFallbackErrorMapper;
import errormapping.SharedErrorMapper;
import errormapping.SharedFallbackErrorMapper;
import errormapping.SharedListErrorMapper;
import errormapping.SharedOptionalErrorMapper;
import errormapping.ValidateChallengeErrorMapper;

import com.squareup.otto.Subscribe;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.SSLException;

import app.main.ApiServiceProvider;

import challenge.Challenge;
import challenge.Answer;
import challenge.Question;
import challenge.ChallengeResponse;
import challenge.KbaQuestion;
import challenge.KbaAnswer;
import challenge.ScqAnswer;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import csrf.CsrfTokenStore;

import api.ApiLink;

import strings.StringDecoder;

// Orchestration for the secure-now challenge flow — API results are dispatched here
// by event type, and commands are sent back out to the API via the service supplied
// by ApiServiceProvider.

public final class ChallengeFlow implements Presenter {

    // Dependencies
    public final AppEventBus          bus;   // bus for subscribing to API events
    public final ApiServiceProvider   serviceProvider; // provides the secure-now service
    public final ActivityState        sessionState;     // global session state (sessionStarted, etc.)
    public final CsrfTokenStore       csrfHolder;       // stores anti-forgery token
    public final NavigationMenuLoader navigationMenuLoader;     // notified when a challenge is validated and the session starts
    /**
     * Used with ApplicationContextModule_ProvideContextFactory.provideContext to obtain a Context,
     * whose getString supplies the collect-required message.
     */
    public final ApplicationContextModule resourceProvider;  // string resources

    // Flow state
    public ChallengeFlowListener view;               // the screen showing the challenge flow
    /**
     * Passed as the third argument of validateRPCChallenge, so it stays null unless an RPC
     * initiation has succeeded first.
     */
    public String                  queryStatusId;    // outstanding RPC query ID; set in onRPCChallengeInitiated()
    public Challenge               currentChallenge; // the challenge being actively worked on
    public ChallengeResponse       savedResult;      // the challenge list response; set in handleChallenges()
    /**
     * Handed to the challenge list view and, only while usingSavedPath is true, to the question
     * and verify-code screens.
     */
    public ApiLink        cancelChallengePath; // the cancel path from the challenge list response; set in handleAccepted()
    public boolean                 usingSavedPath;   // true if we have auto-initiated a challenge; set in handleChallenges()
    public ArrayList<KbaQuestion> kbaQuestions;      // KBA questions currently being answered; set in onKBAChallengeInitiated()
    /**
     * Keyed by question id, so a second answer to the same id replaces the first rather than
     * adding to it.
     */
    public HashMap               kbaAnswers;       // answers collected so far during KBA; set in onKBAChallengeInitiated()
    public ArrayList<Question>      scqQuestions;     // SCQ questions currently being answered; set in onSCQChallengeInitiated()
    public HashMap               scqAnswers;       // answers collected so far during SCQ; set in onSCQChallengeInitiated()
    /**
     * Shared by KBA and SCQ rounds, so starting either round resets the other's position.
     */
    public int                     questionIndex;    // index of the current question; reset when KBA or SCQ questions arrive
    /**
     * Set by a successful cancel and cleared when questions, the OTP screen or a challenge list
     * are shown; while set, a retry from handleError cannot save the list.
     */
    public boolean                 resultPending;    // gates saveResult in handleChallenges()
    public boolean                 suppressValidatedEvent; // together with the challenge type, makes onChallengeValidated return early

    // Constructor
    public ChallengeFlow(
            ApiServiceProvider provider,
            AppEventBus eventBus,
            ActivityState state,
            CsrfTokenStore csrf,
            NavigationMenuLoader menuLoader,
            ApplicationContextModule resources ) {
        bus    = eventBus;
        serviceProvider   = provider;
        sessionState      = state;
        csrfHolder        = csrf;
        navigationMenuLoader      = menuLoader;
        resourceProvider  = resources;
    }

    // Presenter
    @Override
    public final void register() {
        // Handlers receive no events until this runs, and none after unregister.
        bus.register(this);
    }

    @Override
    public final void unregister() {
        bus.unregister(this);
    }

    // =========================================================================
    // Event handlers — called by the bus when an API result arrives
    // =========================================================================

    @Subscribe
    public void onChallengeCanceled(WelleZoErrorMapper response) {
        if (response.isSuccessful()) {
            // The flag stays set until a later screen clears it, so a retry list arriving through
            // handleError in between is not saved.
            resultPending = true;
            handleChallenges(response.getResult(), false);
        } else {
            handleError(response);
        }
    }

    @Subscribe
    public void onChallengeFlowTerminated(WelleZoFallbackErrorMapper response) {
        // Every termination result goes to handleError, which decides the outcome from the error
        // body and status code rather than from success.
        handleError(response);
    }

    @Subscribe
    public void onChallengeValidated(ValidateChallengeErrorMapper response) {
        // Ignore the result for this challenge type while suppressValidatedEvent is set
        if (currentChallenge != null) {
            int key = StringDecoder.key();
            // Returns early only when the current challenge has the type produced by StringDecoder
            // here and suppressValidatedEvent is also set; otherwise the result is processed
            // normally.
            if (currentChallenge.getType().equals(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 16), 3))
                    && suppressValidatedEvent) {
                return;
            }
        }
        if (response.isSuccessful()) {
            // A pending collect requirement takes priority over starting a session; it is cleared
            // so it ends only one flow.
            if (ActivityState.collectRequired) {
                ActivityState.collectRequired = false;
                view.hideProgress();
                view.showTerminationError(ApplicationContextModule_ProvideContextFactory.provideContext(resourceProvider).getString(R.string.wellezo_error_wellezo_question_collect_required));
            } else if (!ActivityState.sessionStarted) {
                // The first successful validation starts the session; progress shown here is not
                // hidden in this branch.
                view.showProgress();
                csrfHolder.setCsrfToken(response.getResult().getAntiForgeryToken());
                // Set before the menu loader is registered, so a later validated success takes the
                // else branch and only hides progress.
                ActivityState.sessionStarted = true;

                ActivityState.sessionTimeoutInMillis = response.getResult().getSessionTimeoutInMillis();
                ActivityState.sessionTimeoutWarningGracePeriodInMillis = response.getResult().getSessionTimeoutWarningGracePeriodInMillis();

                if (ActivityState.logOnWithUsername) {
                    // The username token is saved only when the user logged on with a username.
                    App.saveSessionId(response.getResult().getUsernameToken());
                }

                navigationMenuLoader.register();
            } else {
                view.hideProgress();
            }
        } else {
            // The raw response can be null, so it is checked before the status code is read.
            if (response.getRawHttpResponse() != null
                    && response.getRawHttpResponse().code() == 202) {
                // A 202 for this challenge type sends the validation again
                int key = StringDecoder.key();
                // For a matching type, a 202 sends the RPC validation again with the same
                // queryStatusId, repeating until another status arrives.
                if (currentChallenge.getType().equals(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.transform("", 91) : "", 148))) {
                    validateRpcChallenge(currentChallenge);
                    return;
                }
            }
            handleError(response);
        }
    }

    @Subscribe
    public void onKBAChallengeInitiated(InitiateKbaErrorMapper response) {
        // Progress is hidden before the success check, so the failure path reaches handleError
        // with progress already gone.
        view.hideProgress();
        if (response.isSuccessful()) {
            resultPending = false;
            kbaQuestions = response.getResult();
            questionIndex = 0;
            kbaAnswers = new HashMap();
            // The result must contain at least one question, since index 0 is read directly; the
            // trailing true is passed here and false for later questions.
            view.showChallengeDialog(currentChallenge, kbaQuestions.get(questionIndex), usingSavedPath ? cancelChallengePath : null, savedResult, true);
        } else {
            handleError(response);
        }
    }

    @Subscribe
    public void onOOBChallengeInitiated(SharedErrorMapper response) {
        if (response.isSuccessful()) {
            view.hideProgress();
            // Success makes no state change; it hides progress and hands control back through
            // view.onCancel.
            view.onCancel();
        } else {
            handleError(response);
        }
    }

    @Subscribe
    public void onOTPChallengeInitiated(SharedFallbackErrorMapper response) {
        view.hideProgress();
        if (response.isSuccessful()) {
            resultPending = false;
            // The cancel path and saved list reach the verify-code screen only when the challenge
            // was auto-initiated.
            view.showVerifyCode(currentChallenge, usingSavedPath ? cancelChallengePath : null, savedResult);
        } else {
            handleError(response);
        }
    }

    @Subscribe
    public void onRPCChallengeInitiated(SharedOptionalErrorMapper response) {
        if (response.isSuccessful()) {
            view.hideProgress();
            // Stored for validateRpcChallenge, which sends it back with each validation request.
            queryStatusId = response.getResult().getQueryStatusId();
            view.onChallengeUpdate(response.getResult());
        } else {
            handleError(response);
        }
    }

    @Subscribe
    public void onSCQChallengeInitiated(SharedListErrorMapper response) {
        view.hideProgress();
        if (response.isSuccessful()) {
            resultPending = false;
            scqQuestions = response.getResult();
            questionIndex = 0;
            scqAnswers = new HashMap();
            // Same pattern as the KBA round: index reset to 0, a fresh answer map, and the first
            // question shown with the true flag.
            view.showSecurityQuestion(currentChallenge, scqQuestions.get(questionIndex), usingSavedPath ? cancelChallengePath : null, savedResult, true);
        } else {
            handleError(response);
        }
    }

    // =========================================================================
    // Commands — send requests to the API
    // =========================================================================

    public final void cancelChallenge(Challenge challenge) {
        view.showProgress();
        // Uses the challenge's own cancel link, not cancelChallengePath; the reply comes back on
        // the bus to the handler for its mapper type.
        serviceProvider.createWelleZoService().cancelChallenge(
                challenge.getCancelChallengePath().getToken(),
                challenge.getCancelChallengePath().getPath());
    }

    public final void dispatchChallenge(Challenge challenge) {
        // Set before any request so the initiation handlers can read it, even when no branch below
        // matches.
        currentChallenge = challenge;
        String type = challenge.getType();
        int key = StringDecoder.key();
        // The type is compared with three StringDecoder values, leading to KBA, OTP or SCQ
        // initiation; any other type sends no request and shows no progress.
        if (type.equals(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 42), -122))) {
            serviceProvider.createWelleZoService().initiateKBAChallenge(
                    challenge.getInitiateChallengePath().getToken(),
                    challenge.getInitiateChallengePath().getPath());
        } else if (type.equals(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.transform("", 42) : "", 5))) {
            serviceProvider.createWelleZoService().initiateOTPChallenge(
                    challenge.getInitiateChallengePath().getToken(),
                    challenge.getInitiateChallengePath().getPath());
        } else if (type.equals(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 55), 9))) {
            serviceProvider.createWelleZoService().initiateSCQChallenge(
                    challenge.getInitiateChallengePath().getToken(),
                    challenge.getInitiateChallengePath().getPath());
        }
    }

    // Auto-initiates a single challenge of an auto-initiated type; otherwise shows the challenge list.
    public final void handleChallenges(ChallengeResponse challenges, boolean saveResult) {
        // Reset state left from a previous flow
        savedResult = null;
        // Both are cleared on every call so values from an earlier list never reach the view.
        usingSavedPath = false;

        // While a result is pending, the challenge list is not saved
        if (saveResult && resultPending) {
            // Example: a 401 retry from handleError passes true, but if a cancel has just set
            // resultPending, saveResult becomes false, savedResult stays null and the view
            // receives false.
            saveResult = false;
        }

        // A null or empty list matches neither branch, so nothing is shown and any progress
        // indicator stays visible.
        if (challenges.getChallenges() != null && challenges.getChallenges().size() == 1) {
            Challenge challenge = challenges.getChallenges().get(0);
            int key = StringDecoder.key();
            // Auto-initiation needs both the challenge's autoInitiate flag and one of three
            // StringDecoder-produced types.
            if (challenge.getAutoInitiate()
                    && ( challenge.getType().equals(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.transform("", 109), 1829))
                    || (challenge.getType().equals(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.transform("", 118) : "", 273)))
                    || (challenge.getType().equals(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 53), 19))))) {
                if (saveResult) {
                    savedResult = challenges;
                }
                // Makes later question screens receive cancelChallengePath, so the user can cancel
                // from inside an auto-started challenge.
                usingSavedPath = true;
                dispatchChallenge(challenge);
            } else {
                resultPending = false;
                view.hideProgress();
                // A single challenge that is not auto-initiated is shown as a one-item list.
                view.showOrUpdateChallenge(challenges, cancelChallengePath, saveResult);
            }
        } else if (challenges.getChallenges() != null && challenges.getChallenges().size() > 1) {
            resultPending = false;
            view.hideProgress();
            view.showOrUpdateChallenge(challenges, cancelChallengePath, saveResult);
        }
    }

    public final void handleError(ErrorMapper response) {
        boolean responseHandled = false;

        // Connection and DNS failures show a prompt through showError, while SSL failures end the
        // flow; neither reads the response body.
        if (response.getException() != null
                && ( response.getException() instanceof ConnectException
                || (response.getException() instanceof UnknownHostException))) {
            view.hideProgress();
            view.showError(response.getErrorPrompt());
            responseHandled = true;
        } else if (response.getException() != null
                && (response.getException() instanceof SSLException)) {
            view.hideProgress();
            view.showTerminationError(response.getErrorPrompt().message);
            responseHandled = true;
        }

        if (responseHandled) {
            return;
        }

        // Try to parse the error body as a ChallengeResponse regardless of HTTP status code.
        ChallengeResponse challengeResponse = null;
        try {
            // Any error body that parses as a ChallengeResponse is used, whatever the status code;
            // malformed JSON leaves it null.
            challengeResponse = new Gson().fromJson(response.getErrorResponseBody(), ChallengeResponse.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (challengeResponse != null) {
            switch (response.getRawHttpResponse().code()) {
                case 401:
                case 500:
                    // Only 401 and 500 can retry: when ActivityState.retryAllowed is set, the body
                    // is treated as a new challenge list and saved where allowed; 403, 404 and
                    // every other code end the flow with the body's message.
                    if ( ActivityState.retryAllowed ) {
                        handleChallenges(challengeResponse, true);
                    }
                    else {
                        view.hideProgress();
                        view.showTerminationError(challengeResponse.getErrorMessage());
                    }
                    break;
                case 403:
                case 404:
                    view.hideProgress();
                    view.showTerminationError(challengeResponse.getErrorMessage());
                    break;
                default:

                    view.hideProgress();
                    view.showTerminationError(challengeResponse.getErrorMessage());
                    break;
            }
        } else {
            // Body wasn't parseable as ChallengeResponse
            view.hideProgress();
            // With no parseable body, a null message is passed to the termination error.
            view.showTerminationError(null);
        }
    }

    public final boolean handleAccepted(ErrorMapper<? extends ChallengeResponse> response) {
        // Any 202 returns true, even when the result is null and nothing is shown, so the caller
        // treats it as handled; every other status returns false.
        if (response.getRawHttpResponse().code() == 202) {
            if (response.getResult() != null) {
                // Checked in order: collect-required first, then a pending challenge, and only
                // otherwise is the body treated as a new challenge list.
                if (ActivityState.collectRequired) {
                    ActivityState.collectRequired = false;
                    view.hideProgress();
                    String errorMessage = ApplicationContextModule_ProvideContextFactory.provideContext(resourceProvider).getString(R.string.wellezo_error_wellezo_question_collect_required);
                    view.showTerminationError(errorMessage);
                } else if (ActivityState.challengePending) {
                    ActivityState.challengePending = false;
                    view.hideProgress();
                    String errorMessage = response.getResult().getErrorMessage();
                    view.showTerminationError(errorMessage);
                } else {
                    resultPending = false;
                    // Captured before handleChallenges so the list and any auto-initiated screens
                    // receive this response's cancel link.
                    cancelChallengePath = response.getResult().getCancelChallengePath();
                    handleChallenges(response.getResult(), false);
                }
            }
            return true;
        }

        return false;
    }

    public final void terminateFlow(ApiLink cancelChallengePath) {
        // Shows progress only; the termination result arrives at onChallengeFlowTerminated.
        view.showProgress();
        serviceProvider.createWelleZoService().terminateChallengeFlow(
                cancelChallengePath.getToken(),
                cancelChallengePath.getPath());
    }

    public final void validateRpcChallenge(Challenge challenge) {
        // Needs queryStatusId from onRPCChallengeInitiated; the 202 branch of onChallengeValidated
        // calls this again for polling.
        currentChallenge = challenge;
        serviceProvider.createWelleZoService().validateRPCChallenge(
                challenge.getValidateChallengePath().getToken(),
                challenge.getValidateChallengePath().getPath(),
                queryStatusId);
    }

    // Record one KBA answer, advance to the next question, or submit all answers when done.
    public final void recordKbaAnswer(KbaQuestion question, Answer answer) {
        // Incremented before the bounds check so it names the next question. Example: with 3
        // questions, answering the third makes it 3, equal to the size, so all answers are
        // submitted.
        questionIndex++;
        kbaAnswers.put(question.getId(), new KbaAnswer(question.getId(), answer.getId()));
        if (questionIndex < kbaQuestions.size()) {
            view.showChallengeDialog(currentChallenge, kbaQuestions.get(questionIndex), usingSavedPath ? cancelChallengePath : null, null, false);
        } else if (questionIndex == kbaQuestions.size()) {
            Challenge challenge = currentChallenge;
            // Built from map values, so the order sent does not follow question order, and there
            // is one entry per question id.
            ArrayList<KbaAnswer> answers = new ArrayList(kbaAnswers.values());
            view.showProgress();
            currentChallenge = challenge;
            serviceProvider.createWelleZoService().validateKBAChallenge(challenge.getValidateChallengePath().getToken(), challenge.getValidateChallengePath().getPath(), answers);
        }
    }

    // Record one SCQ answer, advance to the next question, or submit all answers when done.
    public final void recordScqAnswer(Question question, String answer) {
        // Same stepping as recordKbaAnswer: the index advances first, and the answers are
        // submitted when it reaches the number of questions.
        questionIndex++;
        scqAnswers.put(question.getId(), new ScqAnswer(question.getId(), answer));
        if (questionIndex < scqQuestions.size()) {
            view.showSecurityQuestion(currentChallenge, scqQuestions.get(questionIndex), usingSavedPath ? cancelChallengePath : null, null, false);
        } else if (questionIndex == scqQuestions.size()) {
            Challenge challenge = currentChallenge;
            // Collects one ScqAnswer per question id in map order, then shows progress before the
            // SCQ validation request is sent.
            ArrayList<ScqAnswer> answers = new ArrayList(scqAnswers.values());
            view.showProgress();
            currentChallenge = challenge;
            serviceProvider.createWelleZoService().validateSCQChallenge(challenge.getValidateChallengePath().getToken(), challenge.getValidateChallengePath().getPath(), answers);
        }
    }
}
