/*
 * Handles a switch or checkbox toggle in one of two ways, chosen by action. Action 0 treats target
 * as an AuthenticationFragment: turning the switch off while the username is locked opens the
 * switch-user dialog. Any other action treats target as a FastBalanceWidgetConfiguration and sets
 * the alpha of four images: the title bar and the background in both the light and the dark
 * preview. When checked, each image takes its transparency integer from resources. When unchecked,
 * each image goes back to 255, fully opaque.
 */
package authui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.memberscooperativecu.mobile.R;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;

import strings.StringDecoder;

/**
 * One listener class serves both uses, so target is cast according to action, and a mismatched
 * pair throws ClassCastException.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Object target;

    public CheckedChangeListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0: {
                AuthenticationFragment fragment = (AuthenticationFragment) target;
                // Only the uncheck matters here; checking the switch does nothing.
                if (!isChecked) {
                    if (fragment.isUsernameLocked()) {
                        fragment.showSwitchUserDialog();
                    }
                }
                return;
            }
            default: {
                FastBalanceWidgetConfiguration configuration = (FastBalanceWidgetConfiguration) target;
                // Integer.parseInt("0") is always 0, so lightView is always
                // configuration.lightView and never stays null.
                int parsed = Integer.parseInt("0");
                View lightView = null;
                if (parsed == 0) {
                    lightView = configuration.lightView;
                }
                int viewId = R.id.widget_title_bar_background;
                // Each lookup must find a view. A missing view throws NullPointerException with a
                // decoded message, and the remaining images are left as they were.
                View titleBar = lightView.findViewById(R.id.widget_title_bar_background);
                if (titleBar == null) {
                    int key = StringDecoder.key();
                    String message = StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 58)
                            : "", 133);
                    throw new NullPointerException(message);
                }
                ImageView titleBarImage = (ImageView) titleBar;
                int opaque = 255;
                // The checked value is a resource integer, for example widgetTransparencyTitleBar.
                // The unchecked value is 255, so unticking restores the look it had before it was
                // ticked.
                titleBarImage.setImageAlpha(isChecked
                        ? configuration.getResources().getInteger(R.integer.widgetTransparencyTitleBar) : 255);
                View darkView = configuration.darkView;
                int parsed1 = Integer.parseInt("0");
                int darkBackgroundId = 1;
                // This branch never runs, so the dark preview's title bar is looked up by the same
                // R.id.widget_title_bar_background id used for the light one.
                if (parsed1 != 0) {
                    viewId = 1;
                }
                View darkTitleBar = darkView.findViewById(viewId);
                if (darkTitleBar == null) {
                    int key = StringDecoder.key();
                    String message = StringDecoder.decode(key * 4 % key == 0
                            ? ""
                            : StringDecoder.decode("", 90), 6);
                    throw new NullPointerException(message);
                }
                ((ImageView) darkTitleBar)
                        .setImageAlpha(isChecked ? configuration.getResources().getInteger(R.integer.widgetTransparencyTitleBarDark)
                        : 255);
                View lightView2 = configuration.lightView;
                int lightBackgroundId;
                // The parse gives 0, so lightBackgroundId always ends up as
                // R.id.widget_background.
                if (Integer.parseInt("0") != 0) {
                    lightBackgroundId = 1;
                } else {
                    lightBackgroundId = R.id.widget_background;
                }
                View lightBackground = lightView2.findViewById(lightBackgroundId);
                if (lightBackground == null) {
                    int key = StringDecoder.key();
                    String message = StringDecoder.decode(key * 4 % key == 0
                            ? ""
                            : StringDecoder.unscramble("", 27), 151);
                    throw new NullPointerException(message);
                }
                ((ImageView) lightBackground)
                        .setImageAlpha(isChecked ? configuration.getResources().getInteger(R.integer.widgetTransparencyBackground) : 255);
                View darkView2 = configuration.darkView;
                // This always replaces the initial 1 with R.id.widget_background, so both
                // background lookups use the same id.
                if (Integer.parseInt("0") == 0) {
                    darkBackgroundId = R.id.widget_background;
                }
                View darkBackground = darkView2.findViewById(darkBackgroundId);
                if (darkBackground == null) {
                    int key = StringDecoder.key();
                    String message = StringDecoder.decode(key * 3 % key == 0
                            ? ""
                            : StringDecoder.decode("", 45), -43);
                    throw new NullPointerException(message);
                }
                ((ImageView) darkBackground)
                        .setImageAlpha(isChecked ? configuration.getResources().getInteger(R.integer.widgetTransparencyBackgroundDark)
                        : opaque);
                return;
            }
        }
    }
}
