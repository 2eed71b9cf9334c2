/*
 * Switches a widget configuration screen between its light and dark views when a radio button is
 * checked. The configuration is checked for null. Then the other mode's view is hidden with
 * View.GONE and the chosen mode's view is made visible. Any id other than the two known buttons is
 * handled like light mode.
 */
package app.widget.fastbalance;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import android.view.View;
import android.widget.RadioGroup;

import com.memberscooperativecu.mobile.R;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;
import strings.StringDecoder;

public final class ThemeModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    
    public final FastBalanceWidgetConfiguration configuration;

    public ThemeModeChangeListener(FastBalanceWidgetConfiguration configuration) {

        this.configuration = configuration;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        FastBalanceWidgetConfiguration configuration = this.configuration;
        int seed = StringDecoder.decodeSeed();
        // The check's label comes from StringDecoder; a null configuration fails here, before any
        // view is touched.
        Checks.checkNotNullNamed(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringDecoder.decode("",
                91), 55), configuration);
        int lightStep = 11;
        int darkStep = 6;
        int hiddenVisibility = View.GONE;
        View view;
        // Each case hides the opposite view, then reassigns view so the final lines show the
        // selected one. Example: radiobutton_darkmode sets lightView to GONE and leaves darkView
        // to be shown.
        switch (id) {
            case R.id.radiobutton_darkmode:
                view = configuration.lightView;
                // parseInt("0") is 0, so the else path runs: it checks the view for null and sets
                // a nonzero step, so the hide-and-swap below runs.
                if (Integer.parseInt("0") != 0) {
                    hiddenVisibility = 0;
                } else {
                    Intrinsics.checkNotNull(view);
                    darkStep = 3;
                }
                if (darkStep != 0) {
                    view.setVisibility(hiddenVisibility);
                    view = configuration.darkView;
                }
                break;
            case R.id.radiobutton_lightmode:
                view = configuration.darkView;
                if (Integer.parseInt("0") != 0) {
                    hiddenVisibility = 0;
                } else {
                    Intrinsics.checkNotNull(view);
                    lightStep = 7;
                }
                if (lightStep != 0) {
                    view.setVisibility(hiddenVisibility);
                    view = configuration.lightView;
                }
                break;
            default:
                view = configuration.darkView;
                if (Integer.parseInt("0") != 0) {
                    hiddenVisibility = 0;
                } else {
                    Intrinsics.checkNotNull(view);
                    lightStep = 6;
                }
                if (lightStep != 0) {
                    view.setVisibility(hiddenVisibility);
                    view = configuration.lightView;
                }
                break;
        }
        // Both views must be non-null; a missing one fails one of these checks instead of being
        // skipped.
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.VISIBLE);
    }
}
