/*
 * Sends each login-screen click to one of twelve actions, chosen by the action code given at
 * construction. Codes 0 and 9 pass the view to static AuthenticationFragment handlers for support
 * chat and login. Code 2 launches balanceSource, 3 handles back, 5 starts the fingerprint prompt
 * and 6 opens the store listing for the app's package. Code 4 starts an activity from a decoded
 * intent action. Codes 1, 7, 8, 10 and the default open a resource URL through the host
 * MainActivity. Every case except 0 and 9 wraps its work in Callback.onClick_enter and
 * onClick_exit, and the catch blocks call exit before rethrowing, so each enter is paired with an
 * exit even on failure.
 */
package authui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;
import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import app.main.StoreLauncher;
import strings.StringDecoder;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever creates the listener; any value outside 0 to 10 falls to the default
     * branch, which opens the disclaimer URL.
     */
    public final int action;
    public final AuthenticationFragment fragment;

    public ClickListener(AuthenticationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // rootView and target start as null and are filled in only inside the branches that use
        // them.
        int action = this.action;
        Intent intent = null;
        AuthenticationFragment target = null;
        View rootView = null;
        switch (action) {
            case 0:
                AuthenticationFragment.onSupportChatClick(this.fragment, view);
                return;
            case 1: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    // Without an attached activity the click does nothing, but onClick_exit still
                    // runs.
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity;
                        // Integer.parseInt("0") is 0, so the else branch always runs. The host
                        // activity must therefore be a MainActivity, otherwise the cast throws
                        // ClassCastException.
                        if (Integer.parseInt("0") != 0) {
                            mainActivity = null;
                        } else {
                            mainActivity = (MainActivity) activity;
                            rootView = fragment.rootView;
                        }
                        // The string is read through the fragment's root view context, so rootView
                        // must already be inflated.
                        mainActivity.openUrl(rootView.getContext().getString(R.string.URL_REGISTER_DISCLOSURE));
                    }
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 2: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    // Nothing here checks that balanceSource is set before calling launch.
                    fragment.balanceSource.launch();
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 3: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    fragment.handleBackPress();
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 4: {
                Fragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    int seed;
                    // The intent action is built from decoded text. FLAG_ACTIVITY_NEW_TASK is
                    // added before the start because the parse check always passes, so intent is
                    // never null when it reaches startActivity.
                    Intent settingsIntent = new Intent(StringDecoder.unscramble((seed = StringDecoder.seed()) * 2 % seed == 0
                            ? "" : StringDecoder.unscramble("", 66), 5));
                    if (Integer.parseInt("0") == 0) {
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent = settingsIntent;
                    }
                    fragment.startActivity(intent);
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 5: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    // Unlike the dialog path in DialogClickListener, this calls the prompt without
                    // checking canShowFingerprint or whether fingerprintPresenter is null.
                    fragment.fingerprintPresenter.startFingerprintPrompt();
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 6: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    Context context;
                    if (Integer.parseInt("0") != 0) {
                        context = null;
                    } else {
                        // Both the context and the package name come from this fragment and its
                        // activity, so the store page opened is for the app itself.
                        context = fragment.getContext();
                        target = fragment;
                    }
                    String packageName = target.getActivity().getPackageName();
                    StoreLauncher.openStoreListing(context, packageName);
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 7: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        int resId;
                        MainActivity mainActivity;
                        if (Integer.parseInt("0") != 0) {
                            resId = 1;
                            mainActivity = null;
                        } else {
                            mainActivity = (MainActivity) activity;
                            // This target opens through openUri with a parsed Uri, unlike the
                            // other URL targets, which pass a plain string to openUrl.
                            resId = R.string.URL_LOCATION;
                            target = fragment;
                        }
                        mainActivity.openUri(Uri.parse(target.getString(resId)));
                    }
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 8: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (Integer.parseInt("0") != 0) {
                            mainActivity = null;
                        } else {
                            mainActivity = (MainActivity) activity;
                            rootView = fragment.rootView;
                        }
                        mainActivity.openUrl(rootView.getContext().getString(R.string.URL_FORGOT_PASSWORD));
                    }
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            case 9:
                // Login is handed to a static handler with the clicked view, and no enter/exit
                // bracketing happens in this class.
                AuthenticationFragment.onLoginClick(this.fragment, view);
                return;
            case 10: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (Integer.parseInt("0") != 0) {
                            mainActivity = null;
                        } else {
                            mainActivity = (MainActivity) activity;
                            rootView = fragment.rootView;
                        }
                        mainActivity.openUrl(rootView.getContext().getString(R.string.URL_PRIVACY_POLICY));
                    }
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
            default: {
                AuthenticationFragment fragment = this.fragment;
                Callback.onClick_enter(view);
                try {
                    if (fragment.getActivity() != null) {
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity;
                        if (Integer.parseInt("0") != 0) {
                            mainActivity = null;
                        } else {
                            mainActivity = (MainActivity) activity;
                            rootView = fragment.rootView;
                        }
                        mainActivity.openUrl(rootView.getContext().getString(R.string.URL_DISCLAIMER));
                    }
                    Integer.parseInt("0");
                    Callback.onClick_exit();
                    return;
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
        }
    }
}
