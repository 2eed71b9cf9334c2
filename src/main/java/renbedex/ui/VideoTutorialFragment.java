/*
 * Shows a first-run tutorial screen before video capture of a document, with the layout, text and
 * help image chosen from the DocumentType and orientation in the fragment arguments. onCreate
 * loads those two values. onCreateView inflates either an ID-style layout with a help image and a
 * don't-show-again checkbox, or a three-message layout. onResume posts matching text to the
 * default EventBus. The host Activity must implement VideoTutorialListener, which is held between
 * onAttach and onDetach and notified at most once per instance when Continue is pressed.
 */
package renbedex.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.DocumentType;
import app.model2.TextWithRange;
import app.stats.FlowNavigator;
import strings.StringDecoder;
import app.widget.broadcast.CaptureBroadcasts;
import search.IndexFinder;

import com.memberscooperativecu.mobile.R;

public class VideoTutorialFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Callback invoked when the user continues past the tutorial.
     */
    public interface VideoTutorialListener {

        /**
         * Called when the Continue button is clicked.
         */
        void onVideoTutorialContinue();
    }

    /**
     * Assigned in onAttach and cleared in onDetach; clicks arriving after detach find it null and
     * do nothing.
     */
    public VideoTutorialListener listener;
    /**
     * Loaded in onCreate and used by every later callback, so the arguments must include it.
     */
    public DocumentType documentType;
    /**
     * Non-null only after the ID-style layout is inflated; checks and other documents never bind
     * it.
     */
    public ImageView helpImage;
    /**
     * Stored orientation value, used to choose vertical or horizontal portrait images when the
     * live orientation is not 2.
     */
    public int orientation;
    /**
     * Becomes true on the first Continue press and stays true for this instance.
     */
    public boolean proceedClicked;

    /**
     * Returns true for a stored orientation of 2 or 3 only; 0 from an absent key and every other
     * value count as horizontal.
     */
    public final boolean isVerticalOrientation() {
        return (orientation == 3
                || orientation == 2);
    }

    public final void updateHelpImage() {

        // A live value of 2 selects the plain drawable before the stored orientation is looked at.
        // Only otherwise does isVerticalOrientation pick the portrait variant. For example, live 0
        // with stored 2 chooses vertical portrait, and live 0 with stored 1 chooses horizontal
        // portrait.
        int currentOrientation = CaptureBroadcasts.getOrientation(requireActivity());

        // Branches are tried in order and the first match wins; an unmatched type leaves the
        // current image in place.
        if (documentType.hasPrefixXi()) { // Passport

            if (currentOrientation == 2) {
                helpImage.setImageResource(R.drawable.renbedex_help_passport_plain_ux2);

            } else if (isVerticalOrientation()) {
                helpImage.setImageResource(R.drawable.renbedex_help_passport_plain_vertical_portrait_ux2);

            } else {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_passport_plain_horizontal_portrait_ux2);

            }
        } else if (documentType.hasPrefixLambda() || documentType.hasPrefixNu()) { // ID front

            if (currentOrientation == 2) {
                helpImage.setImageResource(R.drawable.renbedex_help_id_plain_ux2);
            } else if (isVerticalOrientation()) {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_id_plain_vertical_portrait_ux2);
            } else {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_id_plain_horizontal_portrait_ux2);
            }
        } else if (documentType.hasPrefixKappa()) { // ID back

            if (currentOrientation == 2) {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_id_back_plain_ux2);
            } else if (isVerticalOrientation()) {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_id_back_plain_vertical_portrait_ux2);
            } else {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_id_back_plain_horizontal_portrait_ux2);
            }
        } else if (documentType.isExactDelta()) { // Driver licence back

            if (currentOrientation == 2) {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_dl_back_plain_ux2);
            } else if (isVerticalOrientation()) {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_dl_back_plain_vertical_portrait_ux2);
            } else {
                helpImage
                        .setImageResource(R.drawable.renbedex_help_dl_back_plain_horizontal_portrait_ux2);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Casting the host here makes a host without VideoTutorialListener fail on attach
            // instead of later.
            listener = (VideoTutorialListener) context;
        } catch (ClassCastException e) {
            StringBuilder builder = new StringBuilder().append(context.toString());
            int key = StringDecoder.primaryKey();
            // The new exception's message is built by IndexFinder.search from a
            // StringDecoder-derived string, a fixed int and the context's text, and it does not
            // wrap the caught exception.
            throw new ClassCastException(IndexFinder.search(
                    key * 2 % key != 0 ? StringDecoder.decode("", 48) : "", 4, builder));
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking "don't show again" stores false as the show flag and unchecking stores true,
        // keyed by document type through FlowNavigator.
        FlowNavigator.setShowVideoTutorial(getContext(), !isChecked, documentType);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Guarded by the same type test that decides whether helpImage is bound; calling
        // updateHelpImage for other types would dereference a null view.
        if (documentType.hasPrefixMu() || documentType.isExactDelta()) {
            updateHelpImage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument keys are decoded at runtime
        Bundle arguments = getArguments();
        int key = StringDecoder.secondaryKey();
        // Needs non-null arguments. A missing key leaves documentType null, and a value of another
        // type throws ClassCastException.
        documentType = (DocumentType) arguments.getSerializable(StringDecoder.unscramble(
                key * 2 % key == 0 ? "" : StringDecoder.unscramble("", 3), 5));
        arguments = getArguments();
        key = StringDecoder.secondaryKey();
        // An absent key gives 0, which counts as horizontal.
        orientation = arguments.getInt(StringDecoder.unscramble(
                key * 2 % key == 0 ? "" : StringDecoder.unscramble("", 75), 105));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;

        // The same condition guards the checkbox wiring below and onConfigurationChanged; keep all
        // three in step.
        if (documentType.hasPrefixMu() || documentType.isExactDelta()) {

            rootView = inflater.inflate(R.layout.renbedex_video_first_time_tutorial_ids_ux2, container, false);
            TextView messageText = rootView.findViewById(R.id.renbedex_video_ft_message_ux2);
            // Rendered from HTML so the resource's markup shows as formatting.
            messageText.setText(Html.fromHtml(getString(R.string.renbedex_video_ft_message_ux2)));

            helpImage = rootView.findViewById(R.id.renbedex_tutorial_image_ux2);

            // Needs helpImage bound on the line above, since updateHelpImage sets the drawable
            // directly on it.
            updateHelpImage();

        } else { // Check or other document

            rootView = inflater.inflate(R.layout.renbedex_video_first_time_tutorial_non_id_ux2, container, false);
            TextView message1 = rootView.findViewById(R.id.renbedex_video_ft_message_1);
            TextView message2 = rootView.findViewById(R.id.renbedex_video_ft_message_2);
            TextView message3 = rootView.findViewById(R.id.renbedex_video_ft_message_3);

            // The middle message is common to both non-ID cases; only the first and third vary.
            message2.setText(getString(R.string.renbedex_video_tutorial_message_2_ux2));

            if (documentType.hasPrefixZeta()) { // Check
                message1.setText(getString(R.string.renbedex_video_tutorial_message_1_check_ux2));
                message3.setText(getString(R.string.renbedex_video_tutorial_message_3_check_ux2));
            } else { // Document
                message1.setText(getString(R.string.renbedex_video_tutorial_message_1_document_ux2));
                message3.setText(getString(R.string.renbedex_video_tutorial_message_3_document_ux2));
            }
        }

        Button continueBtn = rootView.findViewById(R.id.ft_video_tut_btn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Guarding with proceedClicked before calling out means a double tap reaches the
                // listener once.
                if (listener != null && !proceedClicked) {
                    proceedClicked = true;
                    listener.onVideoTutorialContinue();
                }
            }
        });

        // Check whether to support checkbox or not and add listener
        CheckBox dontShowCheckBox = rootView.findViewById(R.id.checkbox_dont_show_again);
        if (documentType.hasPrefixMu() || documentType.isExactDelta()) {
            dontShowCheckBox.setOnCheckedChangeListener(this);
        } else {
            // Hidden for non-ID layouts, so this screen cannot change their show-tutorial
            // preference.
            dontShowCheckBox.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Announce the messages
        StringBuilder message = new StringBuilder();
        // Assembles the text shown by onCreateView for the same type into one string, concatenated
        // with no separators.
        if (documentType.hasPrefixZeta()) { // Check
            message.append(getString(R.string.renbedex_video_tutorial_message_1_check_ux2)).append(
                    getString(R.string.renbedex_video_tutorial_message_2_ux2)).append(
                    getString(R.string.renbedex_video_tutorial_message_3_check_ux2));
        } else if(documentType.hasPrefixMu() || documentType.isExactDelta()) {
            // Only the characters of the HTML-parsed Spanned are appended, so no tags are posted.
            message.append(Html.fromHtml(getString(R.string.renbedex_video_ft_message_ux2)));
        } else { // Other document
            message.append(getString(R.string.renbedex_video_tutorial_message_1_document_ux2)).append(
                    getString(R.string.renbedex_video_tutorial_message_2_ux2)).append(
                    getString(R.string.renbedex_video_tutorial_message_3_document_ux2));
        }
        // Happens on every resume, so coming back to the screen posts again; the -1 and 2000
        // arguments pass straight to TextWithRange.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextWithRange(message.toString(),
                -1, 2000));
    }
}
