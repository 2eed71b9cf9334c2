/*
 * Shows why a document capture failed and lets the user retry, continue or cancel. onCreate reads
 * a DocumentType and a list of JSON reason strings from the arguments. onCreateView turns each
 * reason into a TextView with a localized message and also joins all the messages into
 * reasonsText. onResume posts that joined text to the default EventBus as a TextWithRange. The
 * three buttons forward to the host activity's FailoverListener, which is set in onAttach and
 * cleared in onDetach, and one shared flag lets only the first click through.
 */
package renbedex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import analysis.AnalysisResult;
import app.model.DocumentType;
import app.model2.TextWithRange;
import search.IndexFinder;
import org.greenrobot.eventbus.EventBus;
import strings.StringDecoder;

import com.dynatrace.android.callback.Callback;
import com.memberscooperativecu.mobile.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RenbedexFailoverFragment.FailoverListener} interface
 * to handle interaction events.
 */
public class RenbedexFailoverFragment extends Fragment {

    /**
     * JSON strings, one per failure reason, taken from the arguments in onCreate; each one becomes
     * one row in the reasons layout.
     */
    public ArrayList<String> reasons;
    public FailoverListener listener;
    public DocumentType document;
    /**
     * All reason messages joined with no separator; it is rebuilt on each onCreateView and read in
     * onResume.
     */
    public String reasonsText = "";
    /**
     * Shared by all three buttons: the first accepted click sets it, and clicks on any button
     * after that are ignored. Nothing in this class clears it again.
     */
    public boolean clicked;

    public RenbedexFailoverFragment() {
        // Required empty public constructor
    }

    /**
     * Requires the host context to implement FailoverListener. If it does not, a new
     * ClassCastException is thrown with a message built from context.toString().
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (FailoverListener) context;
        } catch (ClassCastException e) {
            StringBuilder builder = new StringBuilder().append(context.toString());
            int seed = StringDecoder.seed();
            throw new ClassCastException(IndexFinder.search((seed * 4) % seed != 0 ? StringDecoder.decode("", 37) : "", 62, builder));
        }
    }

    /**
     * Both the document and the reason list come from the arguments Bundle. If no arguments were
     * set, the getSerializable call throws a NullPointerException, so the fragment must be created
     * with both entries present.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = Integer.parseInt("0") != 0 ? null : getArguments();
        int salt = StringDecoder.salt();
        String documentKey = (salt * 5) % salt == 0 ? "" : StringDecoder.decode("", 116);
        if (Integer.parseInt("0") == 0) {
            documentKey = StringDecoder.decrypt(documentKey, -27);
        }
        // The key is built from StringDecoder output, so the value must have been stored under the
        // same decoded key.
        this.document = (DocumentType) arguments.getSerializable(documentKey);
        Bundle arguments2 = Integer.parseInt("0") != 0 ? null : getArguments();
        int salt2 = StringDecoder.salt();
        this.reasons = arguments2.getStringArrayList(StringDecoder.decrypt((salt2 * 5) % salt2 != 0 ? StringDecoder.decode("", 79) : "", 2597));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.renbedex_detailed_failover_ux2, container, false);
        View reasonsView = v;
        if (Integer.parseInt("0") != 0) {
            v = null;
        } else {
            reasonsView = v.findViewById(R.id.renbedex_detailed_failover_reasons_ux2);
        }
        // This local layout hides the reasons field, so the loop reaches the list only through
        // this.reasons.
        LinearLayout reasons = (LinearLayout) reasonsView;
        this.reasonsText = "";
        // Each reason is inflated with attachToRoot false and added to the layout by hand below,
        // so the rows appear in list order.
        for (int i = 0; i < this.reasons.size(); i++) {
            View reasonView = inflater.inflate(R.layout.renbedex_detailed_failover_reason_ux2, reasons, false);
            TextView reason = Integer.parseInt("0") != 0 ? null : (TextView) reasonView;
            String reasonJson = Integer.parseInt("0") != 0 ? null : this.reasons.get(i);
            String text = "";
            try {
                // A malformed JSON string or a missing field throws JSONException, which is caught
                // below and leaves the row empty. A field value that is not an EventType constant
                // makes valueOf throw IllegalArgumentException, which this block does not catch.
                JSONObject assessment = new JSONObject(reasonJson);
                StringBuilder sb = new StringBuilder().append("");
                int salt = StringDecoder.salt();
                AnalysisResult.EventType from = AnalysisResult.EventType.valueOf(assessment.getString(StringDecoder.decrypt((salt * 5) % salt != 0 ? StringDecoder.decode("", 62) : "", -9)));
                Context context = requireActivity();
                Resources resources = Integer.parseInt("0") != 0 ? null : context.getResources();
                int reasonId;
                // Maps each event type to its string resource. For example, a reason whose
                // looked-up field holds "GLARE" gets the glare message, and constants with no case
                // of their own fall to the unknown-reason message.
                switch (from) {
                    case FOUR_CORNER_CONFIDENCE:
                        reasonId = R.string.renbedex_failure_reason_four_corner_confidence_ux2;
                        break;
                    case HORIZONTAL_MIN_FILL:
                        reasonId = R.string.renbedex_failure_reason_horizontal_min_fill_ux2;
                        break;
                    case MIN_BRIGHTNESS:
                        reasonId = R.string.renbedex_failure_reason_min_brightness_ux2;
                        break;
                    case MAX_BRIGHTNESS:
                        reasonId = R.string.renbedex_failure_reason_max_brightness_ux2;
                        break;
                    case SKEW_ANGLE:
                        reasonId = R.string.renbedex_failure_reason_skew_angle_ux2;
                        break;
                    case SHARPNESS:
                        reasonId = R.string.renbedex_failure_reason_sharpness_ux2;
                        break;
                    case MIN_PADDING:
                        reasonId = R.string.renbedex_failure_reason_min_padding_ux2;
                        break;
                    case ROTATION_ANGLE:
                        reasonId = R.string.renbedex_failure_reason_rotation_angle_ux2;
                        break;
                    case LOW_CONTRAST:
                        reasonId = R.string.renbedex_failure_reason_low_contrast_ux2;
                        break;
                    case BUSY_BACKGROUND:
                        reasonId = R.string.renbedex_failure_reason_busy_background_ux2;
                        break;
                    case WRONG_DOC:
                        // Theta is checked before Eta, so a document that matches both gets the
                        // check-front message.
                        if (document.hasPrefixTheta()) {
                            reasonId = R.string.renbedex_failure_reason_wrong_doc_check_front_ux2;
                        } else if (document.hasPrefixEta()) {
                            reasonId = R.string.renbedex_failure_reason_wrong_doc_check_back_ux2;
                        } else {
                            reasonId = R.string.renbedex_failure_reason_wrong_doc_generic_ux2;
                        }
                        break;
                    case GLARE:
                        reasonId = R.string.renbedex_failure_reason_glare_ux2;
                        break;
                    default:
                        reasonId = R.string.renbedex_failure_reason_unknown_ux2;
                        break;
                }

                text = sb.append(resources.getString(reasonId)).toString();
            } catch (JSONException e) {
                // an unparsable reason is shown as empty text
            }
            // The same text is used as the content description, so accessibility services read the
            // message that is shown.
            reason.setText(text);
            if (Integer.parseInt("0") == 0) {
                reason.setContentDescription(text);
            }

            // Messages are joined with no separator. For example, rows "A", "" (unparsable) and
            // "B" give reasonsText "AB".
            StringBuilder sb2 = new StringBuilder();
            String previousText = Integer.parseInt("0") != 0 ? null : this.reasonsText;
            sb2.append(previousText);
            sb2.append(text);
            this.reasonsText = sb2.toString();
            reasons.addView(reason);
        }
        AppCompatButton cancelButton = v.findViewById(R.id.detailed_failover_cancel_btn);

        if (Integer.parseInt("0") == 0) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    Callback.onClick_enter(v);

                    try {
                        // The listener null check covers clicks that arrive after onDetach, and
                        // the flag blocks a second action from this or any other button.
                        if (listener != null && !clicked) {
                            if (Integer.parseInt("0") == 0) {
                                clicked = true;
                            }
                            // The flag is set before the listener call, so a click that comes in
                            // again during the callback is ignored.
                            listener.onCancel();
                        }
                    } finally {
                        Callback.onClick_exit();
                    }

                }
            });
        }

        AppCompatButton continueButton = v.findViewById(R.id.detailed_failover_continue_btn);
        if (Integer.parseInt("0") == 0) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    Callback.onClick_enter(v);

                    try {
                        if (listener != null && !clicked) {
                            if (Integer.parseInt("0") == 0) {
                                clicked = true;
                            }
                            listener.onContinue();
                        }
                    } finally {
                        Callback.onClick_exit();
                    }

                }
            });
        }

        // Unlike the other two buttons, this listener is always attached.
        AppCompatButton retryButton = v.findViewById(R.id.detailed_failover_retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Callback.onClick_enter(v);

                try {
                    if (listener != null && !clicked) {
                        if (Integer.parseInt("0") == 0) {
                            clicked = true;
                        }
                        listener.onRetry();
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
        // Clearing the reference stops the button handlers from calling the activity once the
        // fragment is detached.
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreateView runs before onResume, so this posts the text built by the most recent view
        // inflation.
        EventBus.getDefault().post(new TextWithRange(this.reasonsText));
    }

    /**
     * Callbacks for the three buttons. At most one of them is called per fragment instance,
     * because they share the clicked flag.
     */
    public interface FailoverListener {
        void onRetry();
        void onContinue();
        void onCancel();
    }
}
