/*
 * Handles button clicks on MainActivity's dialogs, with the action code given at construction
 * choosing the behaviour. Code 0 steps the WebView back and code 1 cancels the session timer and
 * finishes the activity. Code 2 starts an activity from a runtime-decoded intent action, and codes
 * 3 and 4 reset the dialogShowing or alertShowing flag. Any other code runs two runtime-decoded
 * scripts in the WebView. Only code 2, code 3 and the default case dismiss the dialog themselves.
 */
package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.lanteza.MainActivity;

import strings.StringDecoder;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogActionListener2(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int num = 1;
        Intent startIntent = null;
        String check = "0";
        int factor = 0;
        switch (action) {
            case 0:
                {
                    MainActivity host = this.activity;
                    // Goes back only when isPageLoading() is false and canNavigateBack() is true,
                    // and navigationState is updated before goBack().
                    if (!host.isPageLoading() && host.canNavigateBack()) {
                        host.navigationState.update(null, true);
                        host.webView.goBack();
                    }
                    return;
                }
            case 1:
                {
                    MainActivity host = this.activity;
                    host.sessionTimer.cancel();
                    host.finish();
                    return;
                }
            case 2:
                {
                    ComponentActivity host = this.activity;
                    // getClass() throws NullPointerException if activity is null, before the
                    // dialog is dismissed.
                    host.getClass();
                    dialog.dismiss();
                    // decoderNum receives StringDecoder.altKey(); the intent action itself is
                    // produced by decodeAlt with key 44 before the Intent is built.
                    int decoderNum;
                    // The intent action is stored encoded
                    Intent actionIntent = new Intent(StringDecoder.decodeAlt((decoderNum = StringDecoder.altKey()) * 2 % decoderNum != 0
                            ? StringDecoder.decodeAlt("", 124)
                            : "",
                            44));
                    if (Integer.parseInt("0") == 0) {
                        // NEW_TASK is added here, and request code 1002 identifies the result when
                        // it returns to the activity.
                        actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startIntent = actionIntent;
                    }
                    host.startActivityForResult(startIntent, 1002);
                    return;
                }
            case 3:
                this.activity.dialogShowing = false;
                dialog.dismiss();
                return;
            case 4:
                // Only the flag is reset; this branch does not call dismiss().
                this.activity.alertShowing = false;
                return;
            default:
                {
                    MainActivity host = this.activity;
                    WebView webView = host.webView;
                    int parsed = Integer.parseInt("0");
                    int step = 9;
                    int base;
                    int offset;
                    if (parsed != 0) {
                        base = 0;
                        offset = 0;
                    } else {
                        base = 41;
                        offset = 9;
                    }
                    // parsed is 0, so base 41 and offset 9 give a script key of 50 for the first
                    // decode.
                    int scriptKey = base + offset;
                    int seed = StringDecoder.key();
                    // Both scripts are stored encoded
                    String method = StringDecoder.decode(seed * 5 % seed == 0
                            ? ""
                            : StringDecoder.decode("", 120), scriptKey);
                    String digits;
                    if (Integer.parseInt("0") != 0) {
                        step = 13;
                        host = null;
                        digits = "";
                    } else {
                        // The first script runs and digits becomes "0"; step stays 9, so the
                        // second script also targets host.webView.
                        webView.evaluateJavascript(method, null);
                        digits = "0";
                    }
                    WebView webView2;
                    int multiplier;
                    if (step != 0) {
                        webView2 = host.webView;
                        factor = 43;
                        multiplier = 15;
                    } else {
                        webView2 = null;
                        check = digits;
                        multiplier = 0;
                    }
                    int times;
                    if (Integer.parseInt(check) != 0) {
                        times = 1;
                    } else {
                        num = StringDecoder.key();
                        // check is "0", so times = 43 * 15 = 645 is the key for the second script,
                        // which runs before the dialog is dismissed.
                        times = factor * multiplier;
                    }
                    String jsEnd = StringDecoder.decode(num * 2 % num != 0
                            ? StringDecoder.decode("", 65) : "",
                            times);
                    webView2.evaluateJavascript(jsEnd, null);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
