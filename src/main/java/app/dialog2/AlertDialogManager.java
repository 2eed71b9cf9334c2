/*
 * Builds, shows and tracks modal alert dialogs, and logs an alert-displayed event for each one.
 * showOkAlert, showAlertWithButton, showDescribedAlert and showConfirm each end in showAlert.
 * showAlert builds the dialog, stores it in the dialog field and maps it to its event constants in
 * eventsByDialog. It then logs the event, shows the dialog and can set accessibility descriptions.
 * DialogDismissListener shares the field and the map and drops the entry when a dialog closes;
 * dismissAlert closes the dialog only while that entry is still present.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.pridalia.coremodule.utils.DynatraceLogLevel;
import com.pridalia.coremodule.utils.DynatraceUtils;
import com.memberscooperativecu.mobile.R;

import java.util.HashMap;

import strings.StringDecoder;

public final class AlertDialogManager
{
    /**
     * Holds the most recently built dialog. Each showAlert overwrites it, and dismissAlert and the
     * dismiss listener act on whatever it holds at that moment.
     */
    public AlertDialog dialog;
    /**
     * Null until the first showAlert creates it. A key stays here from registration until the
     * dismiss listener or dismissAlert removes it.
     */
    public HashMap<AlertDialog, DynatraceEventConstants> eventsByDialog;

    /**
     * Builds, registers, logs and shows one dialog, in that order. eventConstants must be non-null
     * because its code is read for the event payload. The dialog ignores the back key and outside
     * touches, so only a button or dismissAlert closes it.
     */
    public final void showAlert(Context context, String title, final String messageText, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String contentDescriptionButton, String contentDescriptionMessage, DynatraceEventConstants eventConstants)
    {
        // Every guard in this method parses the literal "0", so each test takes the branch that
        // does the work; the alternative branches never run.
        int guard = Integer.parseInt("0");
        AlertDialogManager target = null;
        int idStep = 10;
        int packageStep = 5;
        int factor = 0;
        AlertDialog alertDialog;
        if (guard != 0) {
            alertDialog = null;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            int builderGuard = Integer.parseInt("0");
            String flagText = "0";
            String stepText;
            AlertDialog.Builder rootBuilder;
            int step;
            if (builderGuard != 0) {
                stepText = "";
                rootBuilder = null;
                step = 8;
            } else {
                // AlertDialog.Builder setters return the same builder, so rootBuilder carries
                // every setting applied through builder, and rootBuilder.create() below sees them
                // all.
                AlertDialog.Builder titled = builder.setTitle(title);
                step = 5;
                stepText = "0";
                rootBuilder = builder;
                builder = titled;
            }
            int phase;
            if (step != 0) {
                builder = builder.setMessage(messageText).setPositiveButton(positiveText, positiveListener);
                stepText = "0";
                phase = 0;
            } else {
                phase = step + 5;
            }
            if (Integer.parseInt(stepText) != 0) {
                phase += 12;
                flagText = stepText;
            } else {
                // A null negativeText, as showDescribedAlert passes, leaves no visible second
                // button.
                builder = builder.setNegativeButton(negativeText, negativeListener);
                phase += 10;
            }
            if (phase != 0) {
                // With no cancelable flag, the back key cannot close the dialog and no cancel
                // callback fires.
                builder = builder.setCancelable(false).setOnCancelListener(null);
                flagText = "0";
                phase = 0;
            } else {
                phase += 11;
            }
            if (Integer.parseInt(flagText) != 0) {
                phase += 7;
            } else {
                // The listener removes this manager's map entry however the dialog closes, whether
                // by a button, dismiss() or dismissAlert.
                builder.setOnDismissListener(new DialogDismissListener(this));
                phase += 13;
            }
            if (phase != 0) {
                alertDialog = rootBuilder.create();
            } else {
                alertDialog = null;
            }
            // Together with setCancelable(false), this keeps a touch outside the window from
            // closing the dialog.
            alertDialog.setCanceledOnTouchOutside(false);
        }
        // Replaces any earlier dialog reference without dismissing that dialog.
        this.dialog = alertDialog;
        if (this.eventsByDialog == null) {
            this.eventsByDialog = new HashMap<>();
        }
        HashMap<AlertDialog, DynatraceEventConstants> map = this.eventsByDialog;
        int mapGuard = Integer.parseInt("0");
        String eventText = "0";
        int lookupStep = 15;
        int putStep;
        String putText;
        if (mapGuard != 0) {
            putStep = 9;
            putText = "";
        } else {
            // The entry is registered before show(), so it already exists when the dismiss
            // listener or dismissAlert look it up.
            map.put(this.dialog, eventConstants);
            putText = "0";
            putStep = 15;
        }
        HashMap<String, Object> eventData;
        int eventStep;
        if (putStep != 0) {
            eventData = new HashMap<>();
            putText = "0";
            eventStep = 0;
        } else {
            eventStep = putStep + 15;
            eventData = null;
        }
        if (Integer.parseInt(putText) != 0) {
            eventStep += 11;
            eventData = null;
        } else {
            // The payload holds two entries: the constants' code under ALERT_ORIGINATING_CODE and
            // messageText under ALERT_REASON. A null eventConstants throws here, before the dialog
            // is shown.
            eventData.put(DynatraceUtils.ALERT_ORIGINATING_CODE, eventConstants.getCode());
            eventStep += 7;
            putText = "0";
        }
        if (eventStep != 0) {
            eventData.put(DynatraceUtils.ALERT_REASON, messageText);
            putText = "0";
            eventStep = 0;
        } else {
            eventStep += 14;
        }
        String eventName;
        DynatraceLogLevel level;
        if (Integer.parseInt(putText) != 0) {
            eventStep += 13;
            eventName = null;
            level = null;
            eventText = putText;
        } else {
            eventName = DynatraceUtils.EVENT_ALERT_DISPLAYED;
            level = DynatraceLogLevel.Warning;
            eventStep += 5;
        }
        AlertDialogManager owner;
        if (eventStep != 0) {
            // The event is logged at Warning level with EVENT_ALERT_DISPLAYED before show() is
            // called.
            DynatraceUtils.event(eventName, level, eventData);
            owner = this;
            eventText = "0";
        } else {
            owner = null;
        }
        if (Integer.parseInt(eventText) == 0) {
            // On this path owner is this, so the dialog just stored in the field is shown.
            owner.dialog.show();
            owner = this;
        }
        // The descriptions are applied after show() because the dialog's content views are created
        // during show(); findViewById on an unshown AlertDialog finds nothing.
        if (contentDescriptionButton != null)
        {
            // The target view is resolved from a resource name, type and package built at runtime.
            Resources resources = context.getResources();
            int multiplier;
            if (Integer.parseInt("0") != 0) {
                multiplier = 0;
                idStep = 15;
            } else {
                factor = 29;
                multiplier = 35;
            }
            int viewId = 1;
            int nameKey;
            int nameSeed;
            if (idStep != 0) {
                // The name key is the product of two fixed values, and the seed comes from
                // StringDecoder. The type and package strings below are built the same way with
                // their own keys.
                nameKey = factor * multiplier;
                nameSeed = StringDecoder.seedValue();
            } else {
                nameSeed = 1;
                nameKey = 1;
            }
            // When nameSeed*4 is an exact multiple of nameSeed, as it is without overflow, the
            // literal is passed straight in. A seed of zero would make the remainder throw
            // ArithmeticException.
            String name = StringDecoder.decode(nameSeed * 4 % nameSeed == 0 ? "" : StringDecoder.decode("", 42), nameKey);
            int typeStep;
            int typeKey;
            if (Integer.parseInt("0") != 0) {
                typeStep = 6;
                typeKey = 1;
            } else {
                typeKey = 1037;
                typeStep = 4;
            }
            int packageFactor = 3;
            int typeSeed;
            int typeFactor;
            if (typeStep != 0) {
                typeSeed = StringDecoder.seedValue();
                typeFactor = 3;
            } else {
                typeSeed = 1;
                typeFactor = 1;
            }
            String type = StringDecoder.decode(typeFactor * typeSeed % typeSeed == 0 ? ""
                    : StringDecoder.unscramble("", 56), typeKey);
            if (Integer.parseInt("0") != 0) {
                packageStep = 1;
                lookupStep = 8;
            }
            int packageSeed;
            if (lookupStep != 0) {
                packageSeed = StringDecoder.seedValue();
            } else {
                packageSeed = 1;
                packageFactor = 1;
            }
            String packageName = StringDecoder.decode(packageFactor * packageSeed % packageSeed == 0 ? "" : StringDecoder.unscramble("", 17), packageStep);
            if (Integer.parseInt("0") == 0) {
                // getIdentifier resolves the three runtime strings to a view id and returns 0 when
                // no resource matches.
                viewId = resources.getIdentifier(name, type, packageName);
                target = owner;
            }
            // The view found is cast to TextView, so the id must name a TextView. A null result
            // leaves the button description unset.
            View view = (TextView) target.dialog.findViewById(viewId);
            if (view != null) {
                view.setContentDescription(contentDescriptionButton);
            }
        }
        if (contentDescriptionMessage != null)
        {
            // android.R.id.message is the platform id of the AlertDialog message view. The null
            // check covers a layout that lacks it.
            View view = (TextView) owner.dialog.findViewById(android.R.id.message);
            if (view != null) {
                view.setContentDescription(contentDescriptionMessage);
            }
        }
    }

    /**
     * Uses the app's shared OK label with no click listener, so tapping the button only closes the
     * dialog.
     */
    public final void showOkAlert(Activity activity, final String title, final String message, final DynatraceEventConstants eventConstants)
    {
        String okText = activity.getString(R.string.shared_btn_ok);

        showAlertWithButton(activity, title, message, okText, null, eventConstants);
    }

    /**
     * Passes null for both descriptions, so showAlert skips both view lookups.
     */
    public final void showAlertWithButton(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener, DynatraceEventConstants eventConstants)
    {
        String contentDescriptionMessage = null;
        String contentDescriptionButton = null;
        showDescribedAlert(context, title, message, buttonText, onClickListener, contentDescriptionButton, contentDescriptionMessage, eventConstants);
    }

    /**
     * Shows a one-button alert. eventConstants must be non-null, because getCode is called on it
     * before any dialog is built.
     */
    public final void showDescribedAlert(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener, String contentDescriptionButton, String contentDescriptionMessage, DynatraceEventConstants eventConstants)
    {
        String codeText = "0";
        // As in showAlert, each guard parses "0", so every conditional in this method takes its
        // second branch on every call.
        int guard = Integer.parseInt("0");
        int fourthStep = 2;
        int sixthSeed = 1;
        int firstSeed;
        int firstFactor;
        if (guard != 0) {
            firstSeed = 1;
            firstFactor = 1;
        } else {
            firstSeed = StringDecoder.checkValue();
            firstFactor = 2;
        }
        String firstText = firstFactor * firstSeed % firstSeed != 0 ? StringDecoder.unscramble("", 53)
                : "";
        int firstGuard = Integer.parseInt("0");
        int thirdStep = 9;
        int finalStep = 7;
        String finalText = "0";
        String firstFallback;
        int firstStep;
        if (firstGuard != 0) {
            firstFallback = "";
            firstStep = 9;
        } else {
            StringDecoder.unscramble(firstText, 2623);
            firstStep = 7;
            firstFallback = "0";
        }
        int secondGuard = Integer.parseInt(firstStep != 0 ? "0" : firstFallback);
        int fifthStep = 4;
        int secondSeed;
        int secondFactor;
        if (secondGuard != 0) {
            secondSeed = 1;
            secondFactor = 1;
        } else {
            secondSeed = StringDecoder.checkValue();
            secondFactor = 4;
        }
        String secondText = secondFactor * secondSeed % secondSeed != 0 ? StringDecoder.unscramble("", 97)
                : "";
        int thirdGuard = Integer.parseInt("0");
        int sixthFactor = 5;
        String secondFallback;
        int secondStep;
        if (thirdGuard != 0) {
            secondFallback = "";
            secondStep = 4;
        } else {
            StringDecoder.unscramble(secondText, 589);
            secondFallback = "0";
            secondStep = 5;
        }
        int thirdSeed;
        int thirdFactor;
        if (Integer.parseInt(secondStep != 0 ? "0" : secondFallback) != 0) {
            thirdSeed = 1;
            thirdFactor = 1;
        } else {
            thirdSeed = StringDecoder.checkValue();
            thirdFactor = 4;
        }
        String thirdText = thirdFactor * thirdSeed % thirdSeed == 0 ? ""
                : StringDecoder.unscramble("", 14);
        String thirdFallback;
        if (Integer.parseInt("0") != 0) {
            thirdFallback = "";
        } else {
            StringDecoder.unscramble(thirdText, 107);
            thirdStep = 8;
            thirdFallback = "0";
        }
        int fourthSeed;
        int fourthFactor;
        if (Integer.parseInt(thirdStep != 0 ? "0" : thirdFallback) != 0) {
            fourthSeed = 1;
            fourthFactor = 1;
        } else {
            fourthSeed = StringDecoder.checkValue();
            fourthFactor = 5;
        }
        String fourthText = fourthFactor * fourthSeed % fourthSeed == 0 ? ""
                : StringDecoder.decode("", 21);
        String fourthFallback;
        if (Integer.parseInt("0") != 0) {
            fourthStep = 11;
            fourthFallback = "";
        } else {
            StringDecoder.unscramble(fourthText, 105);
            fourthFallback = "0";
        }
        int fifthSeed;
        int fifthFactor;
        if (Integer.parseInt(fourthStep != 0 ? "0" : fourthFallback) != 0) {
            fifthSeed = 1;
            fifthFactor = 1;
        } else {
            fifthSeed = StringDecoder.checkValue();
            fifthFactor = 5;
        }
        String fifthText = fifthFactor * fifthSeed % fifthSeed == 0 ? "" : StringDecoder.decode("", 25);
        String fifthFallback;
        if (Integer.parseInt("0") != 0) {
            fifthStep = 6;
            fifthFallback = "";
        } else {
            StringDecoder.unscramble(fifthText, 5);
            fifthFallback = "0";
        }
        if (Integer.parseInt(fifthStep != 0 ? "0" : fifthFallback) != 0) {
            sixthFactor = 1;
        } else {
            sixthSeed = StringDecoder.checkValue();
        }
        String sixthText = sixthFactor * sixthSeed % sixthSeed != 0 ? StringDecoder.unscramble("", 61) : "";
        if (Integer.parseInt("0") != 0) {
            finalText = "";
        } else {
            StringDecoder.unscramble(sixthText, 103);
            finalStep = 14;
        }
        if (finalStep != 0) {
            // For a null eventConstants this throws before showAlert runs, so no dialog appears.
            eventConstants.getCode();
        } else {
            codeText = finalText;
        }
        Integer.parseInt(codeText);

        // Arguments map buttonText to positiveText and onClickListener to positiveListener;
        // negativeText and negativeListener are null.
        showAlert(context, title, message, buttonText, null, onClickListener, null, contentDescriptionButton, contentDescriptionMessage, eventConstants);

    }

    /**
     * Two-button variant: both labels and listeners go straight to showAlert with no accessibility
     * descriptions, so both lookups are skipped.
     */
    public final void showConfirm(Context context, final String title, final String messageText, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DynatraceEventConstants eventConstants)
    {
        int guard = Integer.parseInt("0");
        int thirdStep = 3;
        int secondStep = 7;
        int fourthSeed = 1;
        int firstStep;
        int firstKey;
        if (guard != 0) {
            firstStep = 7;
            firstKey = 1;
        } else {
            firstStep = 12;
            firstKey = 3;
        }
        int firstSeed;
        int firstFactor;
        if (firstStep != 0) {
            firstSeed = StringDecoder.seedValue();
            firstFactor = 5;
        } else {
            firstSeed = 1;
            firstFactor = 1;
        }
        StringDecoder.decode(firstFactor * firstSeed % firstSeed != 0 ? StringDecoder.decode("", 5) : "", firstKey);
        int secondGuard = Integer.parseInt("0");
        String thirdText = "0";
        String secondText;
        if (secondGuard != 0) {
            secondText = "";
        } else {
            secondStep = 3;
            secondText = "0";
        }
        int secondKey;
        if (secondStep != 0) {
            secondKey = 65;
            secondText = "0";
        } else {
            secondKey = 1;
        }
        int secondSeed;
        int secondFactor;
        if (Integer.parseInt(secondText) != 0) {
            secondSeed = 1;
            secondFactor = 1;
        } else {
            secondSeed = StringDecoder.seedValue();
            secondFactor = 3;
        }
        StringDecoder.decode(secondFactor * secondSeed % secondSeed != 0 ? StringDecoder.unscramble("", 1) : "", secondKey);
        if (Integer.parseInt("0") != 0) {
            thirdStep = 8;
            thirdText = "";
        }
        int thirdBase = 0;
        int thirdOffset;
        if (thirdStep != 0) {
            thirdText = "0";
            thirdOffset = 46;
            thirdBase = 35;
        } else {
            thirdOffset = 0;
        }
        int thirdKey;
        int thirdSeed;
        if (Integer.parseInt(thirdText) != 0) {
            thirdKey = 1;
            thirdSeed = 1;
        } else {
            thirdKey = thirdBase + thirdOffset;
            thirdSeed = StringDecoder.seedValue();
        }
        int fourthStep = 4;
        StringDecoder.decode(thirdSeed * 4 % thirdSeed != 0 ? StringDecoder.decode("", 122) : "", thirdKey);
        Integer.parseInt("0");
        int fourthDividend;
        if (Integer.parseInt("0") != 0) {
            fourthDividend = 256;
        } else {
            fourthDividend = 1635;
            fourthStep = 9;
        }
        int fourthKey;
        if (fourthStep != 0) {
            // Integer division truncates the quotient: 1635 / 237 gives 6, because 237 * 6 = 1422
            // and 237 * 7 = 1659.
            fourthKey = fourthDividend / 237;
            fourthSeed = StringDecoder.seedValue();
        } else {
            fourthKey = 1;
        }
        StringDecoder.decode(fourthSeed * 3 % fourthSeed == 0 ? "" : StringDecoder.decode("", 95), fourthKey);
        if (Integer.parseInt("0") == 0) {
            // As in showDescribedAlert, a null eventConstants throws here before showAlert is
            // reached.
            eventConstants.getCode();
        }
        showAlert(context, title, messageText, positiveText, negativeText, positiveListener, negativeListener, null, null, eventConstants);
    }

    /**
     * Closes the current dialog only while it is registered. A second call, or a call after a
     * button has already closed the dialog, does nothing. Before the first showAlert the map is
     * null and the call returns at once.
     */
    public final void dismissAlert()
    {
        HashMap<AlertDialog, DynatraceEventConstants> events = this.eventsByDialog;
        if (events != null && events.containsKey(this.dialog)) {
            HashMap<AlertDialog, DynatraceEventConstants> currentMap = this.eventsByDialog;
            if (Integer.parseInt("0") == 0) {
                // The entry is removed before dismiss(), so the listener's own remove then finds
                // nothing, which is harmless.
                currentMap.remove(this.dialog);
            }
            this.dialog.dismiss();
        }
    }
}
