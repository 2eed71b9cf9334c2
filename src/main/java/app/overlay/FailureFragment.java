package app.overlay;

import androidx.fragment.app.DialogFragment;

/** The capture workflow's Failure dialog. */
public class FailureFragment extends DialogFragment {
}
