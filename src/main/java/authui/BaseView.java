/*
 * Lists the calls a presenter can make on its view. Messages, dialogs, toasts and device-info
 * collection do nothing unless an implementation overrides them. Only getContext must be
 * implemented, and challenge-flow callbacks come from ChallengeFlowListener.
 */
package authui;

import android.content.Context;

import app.challenge.ChallengeFlowListener;

public interface BaseView extends ChallengeFlowListener {

    default void showMessage(String message) {}

    default void collectDeviceInfo(boolean fingerprintLogin) {}

    default void showDialog(String title, String message) {}

    default void showToast(String message) {}

    Context getContext();

}
