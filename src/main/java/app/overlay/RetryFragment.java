package app.overlay;

import androidx.fragment.app.DialogFragment;

/** The capture workflow's Retry dialog. */
public class RetryFragment extends DialogFragment {
}
