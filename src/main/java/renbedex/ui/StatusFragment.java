package renbedex.ui;

import androidx.fragment.app.Fragment;

/** The workflow's status screen shown while the capture result is delivered. */
public class StatusFragment extends Fragment {
}
