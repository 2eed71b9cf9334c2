/*
 * Shows a three-part help message for capturing a document and a single continue button.
 * newInstance stores a DocumentType in the arguments, and onCreate reads it back. The document's
 * prefix checks choose the first and third messages, and the middle message is always the same.
 * onResume joins the same three strings and posts them to the default EventBus, and the continue
 * button forwards once to the host's VideoHelpListener.
 */
package renbedex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.DocumentType;
import app.model2.TextWithRange;
import search.IndexFinder;
import org.greenrobot.eventbus.EventBus;
import strings.StringDecoder;

import com.dynatrace.android.callback.Callback;
import com.memberscooperativecu.mobile.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RenbedexVideoHelpFragment.VideoHelpListener} interface
 * to handle interaction events.
 * Use the {@link RenbedexVideoHelpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RenbedexVideoHelpFragment extends Fragment {

    public DocumentType document;
    public VideoHelpListener listener;
    /**
     * Set on the first accepted continue click so later clicks are ignored; nothing in this class
     * resets it.
     */
    public boolean continueClicked;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RenbedexVideoHelpFragment.
     */
    public static RenbedexVideoHelpFragment newInstance(DocumentType document) {
        RenbedexVideoHelpFragment fragment = new RenbedexVideoHelpFragment();
        Bundle args = new Bundle();
        int seed = StringDecoder.seed();
        args.putSerializable(StringDecoder.decode((seed * 4) % seed == 0 ? "" : StringDecoder.decrypt("", 124), 3), document);
        fragment.setArguments(args);
        return fragment;
    }

    public RenbedexVideoHelpFragment() {
        // Required empty public constructor
    }

    /**
     * The host context must implement VideoHelpListener; otherwise a ClassCastException is thrown
     * with a message built from context.toString().
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (VideoHelpListener) context;
        } catch (ClassCastException e) {
            StringBuilder builder = new StringBuilder().append(context.toString());
            int salt = StringDecoder.salt();
            throw new ClassCastException(IndexFinder.search((salt * 4) % salt == 0 ? "" : StringDecoder.decode("", 48), 10, builder));
        }
    }

    /**
     * If no arguments were set, the getSerializable call throws a NullPointerException, so build
     * the fragment through newInstance.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = Integer.parseInt("0") != 0 ? null : getArguments();
        int salt = StringDecoder.salt();
        String str = (salt * 4) % salt != 0 ? StringDecoder.decrypt("", 81) : "";
        this.document = (DocumentType) arguments.getSerializable(Integer.parseInt("0") == 0 ? StringDecoder.decrypt(str, 4) : str);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.renbedex_video_help_tutorial_ux2, container, false);
        TextView videoHelpMessage1 = Integer.parseInt("0") != 0 ? null : (TextView) v.findViewById(R.id.renbedex_video_help_message_1);
        TextView videoHelpMessage2 = Integer.parseInt("0") != 0 ? null : (TextView) v.findViewById(R.id.renbedex_video_help_message_2);
        // The middle message does not depend on the document type.
        videoHelpMessage2.setText(getString(R.string.renbedex_video_help_message_2_ux2));
        TextView videoHelpMessage3 = (TextView) v.findViewById(R.id.renbedex_video_help_message_3);
        // The checks run in the order Zeta, Nu, Mu, so the first match wins: a document that
        // matches both Zeta and Mu gets the check messages, not the license ones.
        if (document.hasPrefixZeta()) {
            videoHelpMessage1.setText(getString(R.string.renbedex_video_help_message_1_check_ux2));
            videoHelpMessage3.setText(getString(R.string.renbedex_video_help_message_3_check_ux2));
        } else if (document.hasPrefixNu()) {
            videoHelpMessage1.setText(getString(R.string.renbedex_video_help_message_1_passport_ux2));
            videoHelpMessage3.setText(getString(R.string.renbedex_video_help_message_3_passport_ux2));
        } else if (document.hasPrefixMu()) {
            videoHelpMessage1.setText(getString(R.string.renbedex_video_help_message_1_license_ux2));
            videoHelpMessage3.setText(getString(R.string.renbedex_video_help_message_3_license_ux2));
        } else {
            videoHelpMessage1.setText(getString(R.string.renbedex_video_help_message_1_document_ux2));
            videoHelpMessage3.setText(getString(R.string.renbedex_video_help_message_3_document_ux2));
        }

        ((Button) v.findViewById(R.id.video_help_continue_btn_ux2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Callback.onClick_enter(v);

                try {
                    // The null check covers clicks after onDetach, and the flag keeps onContinue
                    // from being called twice.
                    if (listener != null && !continueClicked) {
                        if (Integer.parseInt("0") == 0) {
                            continueClicked = true;
                        }
                        listener.onContinue();
                    }
                } finally {
                    Callback.onClick_exit();
                }

            }
        });
        return v;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the listener stops the continue button from calling into the activity after
        // detach.
        listener = null;
    }

    /**
     * Builds the text again from string resources, in the same branch order as onCreateView, so
     * the posted text matches what is on screen: message 1, then message 2, then message 3, with
     * no separators.
     */
    @Override
    public final void onResume() {
        super.onResume();
        StringBuilder sb = Integer.parseInt("0") == 0 ? new StringBuilder() : null;
        if (document.hasPrefixZeta()) {
            sb.append(getString(R.string.renbedex_video_help_message_1_check_ux2));
            if (Integer.parseInt("0") == 0) {
                sb.append(getString(R.string.renbedex_video_help_message_2_ux2));
            }
            sb.append(getString(R.string.renbedex_video_help_message_3_check_ux2));
        } else if (document.hasPrefixNu()) {
            sb.append(getString(R.string.renbedex_video_help_message_1_passport_ux2));
            if (Integer.parseInt("0") == 0) {
                sb.append(getString(R.string.renbedex_video_help_message_2_ux2));
            }
            sb.append(getString(R.string.renbedex_video_help_message_3_passport_ux2));
        } else if (document.hasPrefixMu()) {
            sb.append(getString(R.string.renbedex_video_help_message_1_license_ux2));
            if (Integer.parseInt("0") == 0) {
                sb.append(getString(R.string.renbedex_video_help_message_2_ux2));
            }
            sb.append(getString(R.string.renbedex_video_help_message_3_license_ux2));
        } else {
            sb.append(getString(R.string.renbedex_video_help_message_1_document_ux2));
            if (Integer.parseInt("0") == 0) {
                sb.append(getString(R.string.renbedex_video_help_message_2_ux2));
            }
            sb.append(getString(R.string.renbedex_video_help_message_3_document_ux2));
        }

        // The text is posted with -1 and 2000 as the extra TextWithRange arguments, while the
        // failover fragment uses the one-argument constructor.
        EventBus.getDefault().post(new TextWithRange(sb.toString(), -1, 2000));
    }

    public interface VideoHelpListener {
        void onContinue();
    }

}
