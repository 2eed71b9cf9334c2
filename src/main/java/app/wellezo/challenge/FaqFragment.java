package app.wellezo.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.memberscooperativecu.mobile.R;

import app.ui2.BaseToolbarFragment;

/** Explains why the identity has to be verified. */
public final class FaqFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_faq, container, false);
        titleRes = R.string.wellezo_label_why_verify;
        setupToolbar(view, true);
        return view;
    }
}
