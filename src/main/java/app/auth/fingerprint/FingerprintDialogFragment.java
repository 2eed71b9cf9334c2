/*
 * Shows a fingerprint prompt as a dialog with an icon, a status line and a cancel button. onCreate
 * retains the fragment and applies a Material light dialog theme. onCreateView inflates the layout
 * and fills iconView and statusView, which showError later changes. On dismiss the fragment clears
 * itself from its listener, which must be an AuthenticationFragment for the cast to succeed, and
 * cancels that fragment's presenter.
 */
package app.auth.fingerprint;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import app.ui2.ActionClickListener;
import authui.AuthenticationFragment;

public final class FingerprintDialogFragment extends DialogFragment {
    public static final int defaultStyle;
    public ImageView iconView;
    public TextView statusView;
    public FingerprintDialogFragment.DismissListener listener;

    static {
        defaultStyle = 0;
    }

    /**
     * Must run after onCreateView, since both views are null until then; Integer.parseInt("0") is
     * always 0, so the error drawable is always set.
     */
    public final void showError(String error) {
        ImageView icon = this.iconView;
        if (Integer.parseInt("0") == 0) {
            icon.setImageResource(R.drawable.fingerprint_error);
        }
        statusView.setText(error);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt("0") == 0) {
            // Retained so the fragment instance, with the listener set on it, outlives an activity
            // recreation.
            this.setRetainInstance(true);
        }

        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        String flag = "0";
        if (Integer.parseInt("0") == 0) {
            dialog.setTitle(R.string.fingerprint_title_fingerprint_dialog);
        }
        Dialog dialog2 = getDialog();
        int parsed = Integer.parseInt("0");
        String fingerPrefix = "29";
        int offset = 0;
        View cancelButton = null;
        String state;
        int stringNum;
        View contentView;
        // parsed is 0, so the else branch runs: the layout is inflated and stringNum becomes 15,
        // which then selects the icon lookup and resets state to "0".
        if (parsed != 0) {
            state = "0";
            stringNum = 14;
            contentView = null;
        } else {
            // Touches outside do not dismiss the dialog, so it closes through the cancel button or
            // a normal cancel such as the back key.
            dialog2.setCanceledOnTouchOutside(false);
            contentView = inflater.inflate(R.layout.fragment_fingerprint_dialog, container, false);
            state = "29";
            stringNum = 15;
        }
        View iconRaw;
        FingerprintDialogFragment dlgRef;
        if (stringNum != 0) {
            iconRaw = contentView.findViewById(R.id.fingerprint_icon);
            dlgRef = this;
            state = "0";
        } else {
            offset = stringNum + 14;
            contentView = null;
            iconRaw = null;
            dlgRef = null;
        }
        int index;
        // With state "0" the icon is bound; offset stays 0, so index is 0 + 15 = 15 and the status
        // view is looked up next.
        if (Integer.parseInt(state) != 0) {
            index = offset + 15;
            fingerPrefix = state;
        } else {
            dlgRef.iconView = (ImageView) iconRaw;
            index = offset + 15;
            dlgRef = this;
        }
        View statusRaw;
        if (index != 0) {
            statusRaw = contentView.findViewById(R.id.fingerprint_status);
        } else {
            flag = fingerPrefix;
            statusRaw = null;
        }
        // flag is still "0" on this path, so statusView and cancelButton are assigned before the
        // click listener is attached.
        if (Integer.parseInt(flag) == 0) {
            dlgRef.statusView = (TextView) statusRaw;
            cancelButton = contentView.findViewById(R.id.cancel_button);
        }
        cancelButton.setOnClickListener(new ActionClickListener(9, this));
        return contentView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FingerprintDialogFragment.DismissListener dismissListener = this.listener;
        // Without a listener nothing more happens; with one, its fingerprintDialog reference is
        // cleared and its presenter, if set, is cancelled.
        if (dismissListener != null) {
            AuthenticationFragment authFragment = (AuthenticationFragment) dismissListener;
            authFragment.fingerprintDialog = null;
            FingerprintPresenter presenter = authFragment.fingerprintPresenter;
            if (presenter != null) {
                presenter.cancel();
            }
        }
    }

    public interface DismissListener {
    }
}
