/*
 * Runs the setup screen for a balance app widget. onCreate dims the window behind it, builds light
 * and dark previews of the widget, fills each preview's list with sample accounts parsed from a
 * bundled JSON resource, and reads the widget id from the launching intent. saveConfiguration
 * later writes the chosen layout, the built title and the transparency flag as three preferences
 * keyed by that id, posts a WidgetResult on the event bus and returns RESULT_OK. AccountAdapter
 * turns each Account2 into a light or dark list row. onCreate must run before saveConfiguration,
 * and store, dateFormatter and eventBus must be assigned first or the code throws.
 */
package com.lanteza.features.fastbalance.widget;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import authui.CheckedChangeListener;

import com.google.gson.Gson;
import com.squareup.otto.Bus;


import checks.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import com.memberscooperativecu.mobile.R;

import app.deviceinfo.DeviceInfoStore;


import app.main.DateFormatter;


import account.Account2;

import results.WidgetResult;

import strings.StringDecoder;

import app.ui2.ActionClickListener;

import app.widget.fastbalance.InjectableActivity;
import app.widget.fastbalance.ThemeModeChangeListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The public fields are shared state between onCreate, which fills the views, title and widget id,
 * and saveConfiguration, which reads them back. The three collaborators store, dateFormatter and
 * eventBus are only checked, never assigned, inside this class, so they must be set on the
 * instance before onCreate reaches the date step and before any save.
 */
public final class FastBalanceWidgetConfiguration extends InjectableActivity {

    /**
     * Same value that onCreate uses as the default when reading the widget id from the extras, and
     * the value that makes onCreate finish without configuring anything.
     */
    public static final int INVALID_ID = 0;

    /**
     * Read only through getStore, which throws UninitializedPropertyAccessException while this is
     * null; saveConfiguration calls getStore three times, once per preference it writes.
     */
    public DeviceInfoStore store;
    /**
     * onCreate throws UninitializedPropertyAccessException if this is still null when it builds
     * the update-details text, even though the date itself is formatted through the static
     * DateFormatter.formatWithWidgetFormat.
     */
    public DateFormatter dateFormatter;

    /**
     * Receives a WidgetResult carrying appWidgetId at the end of saveConfiguration; a null bus at
     * that point makes the save throw after the preferences are already written.
     */
    public Bus eventBus;
    /**
     * Built in onCreate as app name, a separator from StringDecoder, and the fast balance title
     * resource; shown on both previews and written verbatim as the title preference, so it is null
     * if saveConfiguration runs before onCreate.
     */
    public String title;
    /**
     * Looked up in onCreate and given a CheckedChangeListener; saveConfiguration stores its
     * checked state as the transparency preference, with false as the fallback.
     */
    public CheckBox transparencyCheckBox;
    /**
     * Only the radiobutton_darkmode choice selects the dark widget layout in saveConfiguration;
     * any other checked id, including -1 for no selection, selects the light layout.
     */
    public RadioGroup themeGroup;

    /**
     * Container of the included light preview; onCreate finds its widget_title,
     * widget_update_details and lv_widget_accounts children inside it, so it must be assigned
     * before those lookups.
     */
    public View lightView;
    /**
     * Container of the included dark preview; unlike the light one, its account list is found
     * under the id lv_widget_accounts_divided.
     */
    public View darkView;
    /**
     * Stays 0 unless the launching intent's extras carry an id; saveConfiguration appends it to
     * every preference key and returns it in the result intent, so each widget instance keeps its
     * own settings.
     */
    public int appWidgetId;

    public FastBalanceWidgetConfiguration() {
        new LinkedHashMap<>();
    }

    // Stores the chosen theme layout, title and transparency for this widget, notifies listeners and closes.
    public static final void saveConfiguration(FastBalanceWidgetConfiguration configuration) {
        // Kept as a second reference to the argument; the title preference is read through it (via
        // titleSource) while the other steps use configuration directly.
        FastBalanceWidgetConfiguration source = configuration;
        int seed = StringDecoder.seed();
        // The argument must be non-null, since every later step dereferences configuration for its
        // views, store, bus or widget id.
        Checks.checkParameterNotNull(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 64), 3),
                configuration);
        String guard = "0";
        // skip and the guard strings in this method are parsed from "0" and stay "0", so each test
        // against them is false and control takes the branches that read the views and write the
        // preferences; the step counters on that path are nonzero (for example layoutStep 15 and
        // layoutCount 6), which keeps those branches selected.
        int skip = Integer.parseInt("0");
        int resultStep = 9;
        WidgetResult noResult = null;
        Bus bus;
        if (skip != 0) {
            bus = null;
        } else {
            RadioGroup group = configuration.themeGroup;
            Intrinsics.checkNotNull(group);
            // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to
            // the light layout below.
            int checkedId = group.getCheckedRadioButtonId();
            int layout = R.layout.widget_light;
            if (checkedId == R.id.radiobutton_darkmode) {
                layout = R.layout.widget_dark;
            }
            int skipLayout = Integer.parseInt("0");
            int transparencySeed = 1;
            DeviceInfoStore layoutStore;
            int layoutSeed;
            if (skipLayout != 0) {
                layoutStore = null;
                layoutSeed = 1;
            } else {
                // getStore throws if the store was never assigned, before any preference has been
                // written.
                layoutStore = configuration.getStore();
                layoutSeed = StringDecoder.secondarySeed();
            }
            String layoutKey;
            if (layoutSeed * 5 % layoutSeed == 0) {
                layoutKey = "";
            } else {
                layoutKey = StringDecoder.decodeSecondary("", 56);
            }
            int skipLayoutKey = Integer.parseInt("0");
            String emptyGuard = "0";
            int layoutStep;
            String layoutGuard;
            if (skipLayoutKey != 0) {
                layoutGuard = "";
                layoutStep = 8;
            } else {
                // The key prefix comes from StringDecoder; each of the three preferences uses a
                // different prefix, so the layout, title and transparency values do not overwrite
                // one another.
                layoutKey = StringDecoder.decodeSecondary(layoutKey, 6);
                layoutStep = 15;
                layoutGuard = "0";
            }
            boolean transparent = false;
            Integer layoutWidgetId;
            int layoutOffset;
            if (layoutStep != 0) {
                // layoutStep is 15 here, so the current appWidgetId is boxed for the key suffix
                // rather than left null.
                layoutWidgetId = configuration.appWidgetId;
                layoutGuard = "0";
                layoutOffset = 0;
            } else {
                layoutOffset = layoutStep + 8;
                layoutWidgetId = null;
            }
            int layoutCount;
            String layoutValue;
            if (Integer.parseInt(layoutGuard) != 0) {
                layoutCount = layoutOffset + 15;
                layoutValue = null;
            } else {
                // Kotlin's stringPlus appends the id's decimal text, so for appWidgetId 42 the key
                // becomes the prefix followed by "42"; a second widget with id 43 writes to a
                // separate key.
                layoutKey = Intrinsics.stringPlus(layoutKey, layoutWidgetId);
                // The layout resource id is stored as its decimal string, so any reader of this
                // preference has to parse it back to an int before inflating it.
                layoutValue = String.valueOf(layout);
                layoutCount = layoutOffset + 6;
                layoutGuard = "0";
            }
            FastBalanceWidgetConfiguration titleSource;
            if (layoutCount != 0) {
                // First of three writes; layoutCount is 6 (0 plus 6) on the path taken, so the
                // write always happens there.
                layoutStore.putPreference(layoutKey, layoutValue);
                titleSource = source;
                layoutGuard = "0";
            } else {
                titleSource = null;
            }
            DeviceInfoStore titleStore;
            int titleSeed;
            if (Integer.parseInt(layoutGuard) != 0) {
                titleStore = null;
                titleSeed = 1;
            } else {
                // The store is fetched again from the same instance, so the same injected store
                // must still be present.
                titleStore = titleSource.getStore();
                titleSeed = StringDecoder.secondarySeed();
            }
            String titleKey;
            if (titleSeed * 2 % titleSeed == 0) {
                titleKey = "";
            } else {
                titleKey = StringDecoder.decodeSecondary("", 4);
            }
            String titleGuard;
            int titleStep;
            if (Integer.parseInt("0") != 0) {
                titleGuard = "";
                titleStep = 9;
            } else {
                // titleStep starts at 11 on this path, is reset to 0 once the widget id is
                // captured and then becomes 4, so the title write below runs.
                titleKey = StringDecoder.decodeSecondary(titleKey, 1421);
                titleStep = 11;
                titleGuard = "0";
            }
            int titleWidgetId;
            if (titleStep != 0) {
                titleWidgetId = configuration.appWidgetId;
                titleGuard = "0";
                titleStep = 0;
            } else {
                titleStep += 10;
                titleWidgetId = 1;
            }
            if (Integer.parseInt(titleGuard) != 0) {
                titleStep += 7;
                source = null;
            } else {
                titleKey = Intrinsics.stringPlus(titleKey, titleWidgetId);
                titleStep += 4;
                titleGuard = "0";
            }
            if (titleStep != 0) {
                // Writes the title built in onCreate under the title key, for example prefix plus
                // "42" for widget 42.
                titleStore.putPreference(titleKey, source.title);
                titleGuard = "0";
            }
            DeviceInfoStore transparencyStore;
            if (Integer.parseInt(titleGuard) != 0) {
                transparencyStore = null;
            } else {
                transparencyStore = configuration.getStore();
                transparencySeed = StringDecoder.secondarySeed();
            }
            String transparencyKey;
            if (transparencySeed * 5 % transparencySeed == 0) {
                transparencyKey = "";
            } else {
                transparencyKey = StringDecoder.decode("", 87);
            }
            int transparencyStep;
            if (Integer.parseInt("0") != 0) {
                emptyGuard = "";
                transparencyStep = 5;
            } else {
                // transparencyStep is 3 here, so the widget id is captured next and the step is
                // reset to 0, then raised to 6 before the checkbox is read.
                transparencyKey = StringDecoder.decodeSecondary(transparencyKey, 135);
                transparencyStep = 3;
            }
            Integer transparencyWidgetId;
            if (transparencyStep != 0) {
                transparencyWidgetId = configuration.appWidgetId;
                transparencyStep = 0;
            } else {
                transparencyStep += 12;
                guard = emptyGuard;
                transparencyWidgetId = null;
            }
            int transparencyCount;
            CompoundButton checkBox;
            if (Integer.parseInt(guard) != 0) {
                transparencyCount = transparencyStep + 8;
                checkBox = null;
            } else {
                transparencyKey = Intrinsics.stringPlus(transparencyKey, transparencyWidgetId);
                checkBox = configuration.transparencyCheckBox;
                transparencyCount = transparencyStep + 6;
            }
            if (transparencyCount != 0) {
                // The checkbox must exist: Intrinsics.checkNotNull throws NullPointerException if
                // onCreate did not find checkbox_transparency.
                Intrinsics.checkNotNull(checkBox);
                transparent = checkBox.isChecked();
            }
            // Boolean.toString form, so the stored value is the text "true" or "false".
            transparencyStore.putPreference(transparencyKey, String.valueOf(transparent));
            bus = configuration.eventBus;
            // The bus is checked only after all three preferences are written, so a missing bus
            // leaves the new settings saved but unannounced.
            if (bus == null) {
                int callbackSeed = StringDecoder.secondarySeed();
                // throwUninitializedPropertyAccessException always throws, so execution does not
                // continue past this call with a null bus.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeSecondary(callbackSeed * 4 % callbackSeed == 0 ? ""
                        : StringDecoder.decodeSecondary("", 89), 9));
                throw null;
            }
            resultStep = 5;
        }
        // Otto posts synchronously on the calling thread, and the preferences are already written,
        // so a subscriber handling this WidgetResult can read the new settings for that id.
        bus.post(resultStep != 0 ? new WidgetResult(configuration.appWidgetId) : noResult);
        Intent intent = new Intent();
        int resultSeed = StringDecoder.seed();
        // The result intent carries the widget id under a key from StringDecoder, so the caller
        // can match the result to the widget being set up.
        intent.putExtra(StringDecoder.decode(resultSeed * 5 % resultSeed != 0 ? StringDecoder.decodeSecondary("", 21) : "", 3),
                configuration.appWidgetId);
        // Replaces the RESULT_CANCELED set at the start of onCreate; only this path reports
        // success to the caller.
        configuration.setResult(RESULT_OK, intent);
        configuration.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every failure in setup, including checked IOExceptions from reading the raw resource, is
        // caught and rethrown unchanged through sneakyRethrow.
        try {
            super.onCreate(savedInstanceState);
            String extrasGuard = "0";
            int skip = Integer.parseInt("0");
            String listGuard = "0";
            int step;
            String guard;
            if (skip != 0) {
                guard = "";
                step = 8;
            } else {
                // Setting RESULT_CANCELED first means that if the screen closes before
                // saveConfiguration runs, through back navigation or the missing-id finish below,
                // the caller receives a cancellation.
                setResult(RESULT_CANCELED);
                step = 7;
                guard = "0";
            }
            int dividedListId = 1;
            Window window;
            int windowStep;
            int dimFlag;
            if (step != 0) {
                window = getWindow();
                guard = "0";
                windowStep = 0;
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes the content behind
                // this window dim by the amount set below.
                dimFlag = 2;
            } else {
                dimFlag = 1;
                windowStep = step + 6;
                window = null;
            }
            if (Integer.parseInt(guard) != 0) {
                windowStep += 12;
            } else {
                window.addFlags(dimFlag);
                window = getWindow();
                windowStep += 9;
                guard = "0";
            }
            Resources resources;
            int dimResId;
            int dimStep;
            if (windowStep != 0) {
                resources = getResources();
                guard = "0";
                dimResId = R.string.widgetConfigDimAmount;
                dimStep = 0;
            } else {
                dimResId = 1;
                dimStep = windowStep + 11;
                resources = null;
            }
            float dimAmount;
            if (Integer.parseInt(guard) != 0) {
                dimStep += 12;
                dimAmount = 1.0F;
            } else {
                // The dim amount lives in a string resource and is parsed with Float.parseFloat,
                // so a non-numeric value throws NumberFormatException; Window.setDimAmount takes
                // values from 0 for no dimming to 1 for full dimming.
                dimAmount = Float.parseFloat(resources.getString(dimResId));
                dimStep += 5;
                guard = "0";
            }
            int contentLayout;
            int contentStep;
            FastBalanceWidgetConfiguration activity;
            if (dimStep != 0) {
                window.setDimAmount(dimAmount);
                guard = "0";
                contentLayout = R.layout.widget_fastbalance_configuration;
                contentStep = 0;
                activity = this;
            } else {
                contentStep = dimStep + 10;
                contentLayout = 1;
                activity = null;
            }
            if (Integer.parseInt(guard) != 0) {
                contentStep += 14;
            } else {
                // The content view must be set before the findViewById calls below, or they return
                // null.
                activity.setContentView(contentLayout);
                contentStep += 12;
                activity = this;
                guard = "0";
            }
            int lightId;
            int lightStep;
            FastBalanceWidgetConfiguration lightSource;
            if (contentStep != 0) {
                guard = "0";
                lightId = R.id.included_widget_light;
                lightStep = 0;
                lightSource = this;
            } else {
                lightStep = contentStep + 14;
                lightId = 1;
                lightSource = null;
            }
            if (Integer.parseInt(guard) != 0) {
                lightStep += 6;
            } else {
                // Both preview containers are looked up here; later steps pass them through
                // Intrinsics.checkNotNull and throw if either include is missing from the layout.
                activity.lightView = lightSource.findViewById(lightId);
                lightStep += 10;
                activity = this;
                guard = "0";
            }
            int darkId;
            int darkStep;
            FastBalanceWidgetConfiguration darkSource;
            if (lightStep != 0) {
                guard = "0";
                darkId = R.id.included_widget_dark;
                darkStep = 0;
                darkSource = this;
            } else {
                darkStep = lightStep + 14;
                darkId = 1;
                darkSource = null;
            }
            if (Integer.parseInt(guard) != 0) {
                darkStep += 13;
            } else {
                activity.darkView = darkSource.findViewById(darkId);
                darkStep += 3;
                activity = this;
                guard = "0";
            }
            int checkBoxId;
            int checkBoxStep;
            FastBalanceWidgetConfiguration checkBoxSource;
            if (darkStep != 0) {
                guard = "0";
                checkBoxId = R.id.checkbox_transparency;
                checkBoxStep = 0;
                checkBoxSource = this;
            } else {
                checkBoxStep = darkStep + 7;
                checkBoxId = 1;
                checkBoxSource = null;
            }
            if (Integer.parseInt(guard) != 0) {
                checkBoxStep += 14;
            } else {
                // The cast assumes checkbox_transparency is a CheckBox; a different view type
                // throws ClassCastException.
                activity.transparencyCheckBox = (CheckBox) checkBoxSource.findViewById(checkBoxId);
                checkBoxStep += 10;
                guard = "0";
            }
            FastBalanceWidgetConfiguration owner;
            int themesId;
            int themesStep;
            FastBalanceWidgetConfiguration themesSource;
            if (checkBoxStep != 0) {
                guard = "0";
                owner = this;
                themesId = R.id.radiogroup_themes;
                themesStep = 0;
                themesSource = owner;
            } else {
                themesStep = checkBoxStep + 8;
                themesId = 1;
                themesSource = null;
                owner = null;
            }
            RadioGroup radioGroup;
            if (Integer.parseInt(guard) != 0) {
                themesStep += 6;
                radioGroup = null;
            } else {
                radioGroup = (RadioGroup) themesSource.findViewById(themesId);
                themesStep += 2;
                guard = "0";
            }
            StringBuilder titleBuilder;
            int titleStep;
            if (themesStep != 0) {
                // themeGroup is assigned before the listeners are attached further down, since the
                // theme listener is registered on this field.
                owner.themeGroup = radioGroup;
                titleBuilder = new StringBuilder();
                guard = "0";
                owner = this;
                titleStep = 0;
            } else {
                titleStep = themesStep + 4;
                titleBuilder = null;
            }
            int appNameId;
            Context appNameContext;
            if (Integer.parseInt(guard) != 0) {
                titleStep += 5;
                appNameId = 1;
                appNameContext = null;
            } else {
                titleStep += 10;
                guard = "0";
                appNameId = R.string.app_name;
                appNameContext = this;
            }
            int separatorKey;
            if (titleStep != 0) {
                // Title assembly: app name first, then the separator, then the fast balance title,
                // e.g. "App" + separator + "Fast Balance".
                titleBuilder.append(appNameContext.getString(appNameId));
                separatorKey = 19;
                guard = "0";
            } else {
                separatorKey = 0;
            }
            int separatorShift;
            int separatorSeed;
            if (Integer.parseInt(guard) != 0) {
                separatorShift = 1;
                separatorSeed = 1;
            } else {
                separatorShift = separatorKey * 11;
                separatorSeed = StringDecoder.seed();
            }
            // The separator text comes from StringDecoder with a shift of 209 (separatorKey 19
            // times 11).
            String separator = StringDecoder.decode(separatorSeed * 3 % separatorSeed != 0 ? StringDecoder.decode("", 39)
                    : "", separatorShift);
            String nameGuard;
            int nameResId;
            int nameStep;
            Context nameContext;
            if (Integer.parseInt("0") != 0) {
                nameGuard = "";
                nameResId = 1;
                nameStep = 10;
                nameContext = null;
            } else {
                titleBuilder.append(separator);
                nameGuard = "0";
                nameResId = R.string.fastbalance_title_fast_balance;
                nameStep = 4;
                nameContext = this;
            }
            int dateStep;
            if (nameStep != 0) {
                titleBuilder.append(nameContext.getString(nameResId));
                nameGuard = "0";
                dateStep = 0;
            } else {
                dateStep = nameStep + 7;
            }
            int prefixStep;
            StringBuilder dateBuilder;
            if (Integer.parseInt(nameGuard) != 0) {
                prefixStep = dateStep + 8;
                dateBuilder = null;
            } else {
                // title is set here and only here, which is why saveConfiguration depends on
                // onCreate having run.
                owner.title = titleBuilder.toString();
                dateBuilder = new StringBuilder();
                prefixStep = dateStep + 9;
                nameGuard = "0";
            }
            Resources prefixResources;
            int prefixResId;
            int prefixOffset;
            if (prefixStep != 0) {
                prefixResources = getResources();
                prefixResId = R.string.fastbalance_widget_fast_balance_date_prefix;
                nameGuard = "0";
                prefixOffset = 0;
            } else {
                prefixOffset = prefixStep + 5;
                prefixResId = 1;
                prefixResources = null;
            }
            if (Integer.parseInt(nameGuard) != 0) {
                prefixOffset += 7;
            } else {
                // The update-details line is the date prefix resource, a single space, then the
                // formatted current time.
                dateBuilder.append(prefixResources.getString(prefixResId));
                prefixOffset += 13;
            }
            FastBalanceWidgetConfiguration formatterOwner;
            if (prefixOffset != 0) {
                dateBuilder.append(' ');
                formatterOwner = this;
            } else {
                formatterOwner = null;
            }
            // Checked here so a missing formatter fails before any preview text is set; the
            // message comes from StringDecoder.
            if (formatterOwner.dateFormatter == null) {
                int formatterSeed = StringDecoder.secondarySeed();
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeSecondary(formatterSeed * 4 % formatterSeed != 0
                        ? StringDecoder.decode("", 11) : "", 76));
                throw null;
            }
            // The preview shows the time the screen was opened, not the time of any real balance
            // update.
            Date now = Calendar.getInstance().getTime();
            int nowSeed = StringDecoder.seed();
            Checks.checkValueNotNull(StringDecoder.decode(nowSeed * 4 % nowSeed != 0 ? StringDecoder.decodeSecondary("", 59) : "",
                    48), now);
            String formatGuard;
            int formatStep;
            String formattedDate;
            if (Integer.parseInt("0") != 0) {
                formatGuard = "";
                formatStep = 7;
                formattedDate = null;
            } else {
                // Formatting goes through the static method, so the instance field is needed only
                // for the null check above.
                formattedDate = DateFormatter.formatWithWidgetFormat(now);
                formatGuard = "0";
                formatStep = 9;
            }
            String updateDetails;
            if (formatStep != 0) {
                // updateDetails is used for both previews, so they show identical prefix and time.
                updateDetails = dateBuilder.append(formattedDate).toString();
                formatGuard = "0";
            } else {
                updateDetails = null;
            }
            View lightPreview;
            View lightTitleParent;
            if (Integer.parseInt(formatGuard) != 0) {
                lightPreview = null;
                lightTitleParent = null;
            } else {
                lightPreview = lightView;
                lightTitleParent = lightPreview;
            }
            Intrinsics.checkNotNull(lightPreview);
            // The preview layouts must contain a widget_title child; a missing one raises
            // NullPointerException with a message from StringDecoder, and a non-TextView fails the
            // cast below.
            View lightTitleView = lightTitleParent.findViewById(R.id.widget_title);
            if (lightTitleView == null) {
                int npeSeed;
                throw new NullPointerException(StringDecoder.decode((npeSeed = StringDecoder.seed()) * 2 % npeSeed != 0
                        ? StringDecoder.decode("", 60)
                        : "", 49));
            }
            TextView lightTitle = (TextView) lightTitleView;
            int darkTitleStep;
            if (Integer.parseInt("0") != 0) {
                darkTitleStep = 14;
            } else {
                // Both previews show the same title text that saveConfiguration later stores.
                lightTitle.setText(title);
                darkTitleStep = 8;
            }
            View darkPreview;
            View darkTitleParent;
            if (darkTitleStep != 0) {
                darkPreview = darkView;
                darkTitleParent = darkPreview;
            } else {
                darkPreview = null;
                darkTitleParent = null;
            }
            Intrinsics.checkNotNull(darkPreview);
            // Same lookup in the dark preview; the two previews use the same child ids, so one id
            // works for both.
            View darkTitleView = darkTitleParent.findViewById(R.id.widget_title);
            if (darkTitleView == null) {
                int npeSeed;
                throw new NullPointerException(StringDecoder.decode((npeSeed = StringDecoder.seed()) * 3 % npeSeed != 0
                        ? StringDecoder.decodeSecondary("", 114)
                        : "", 54));
            }
            TextView darkTitle = (TextView) darkTitleView;
            int lightDetailsStep;
            if (Integer.parseInt("0") != 0) {
                lightDetailsStep = 6;
            } else {
                darkTitle.setText(title);
                lightDetailsStep = 15;
            }
            View lightDetailsPreview;
            View lightDetailsParent;
            if (lightDetailsStep != 0) {
                lightDetailsPreview = lightView;
                lightDetailsParent = lightDetailsPreview;
            } else {
                lightDetailsPreview = null;
                lightDetailsParent = null;
            }
            Intrinsics.checkNotNull(lightDetailsPreview);
            int detailsId = R.id.widget_update_details;
            // The details line of the light preview, filled with updateDetails just below.
            View lightDetailsView = lightDetailsParent.findViewById(R.id.widget_update_details);
            if (lightDetailsView == null) {
                int npeSeed;
                throw new NullPointerException(StringDecoder.decode((npeSeed = StringDecoder.seed()) * 4 % npeSeed == 0
                        ? ""
                        : StringDecoder.decodeSecondary("", 16), 148));
            }
            TextView lightDetails = (TextView) lightDetailsView;
            int darkDetailsStep;
            View darkDetailsParent;
            if (Integer.parseInt("0") != 0) {
                darkDetailsStep = 7;
                darkDetailsParent = null;
            } else {
                lightDetails.setText(updateDetails);
                darkDetailsParent = darkView;
                darkDetailsStep = 2;
            }
            if (darkDetailsStep != 0) {
                Intrinsics.checkNotNull(darkDetailsParent);
            } else {
                detailsId = 1;
            }
            // detailsId is still widget_update_details on the path taken, so the dark preview's
            // details view is found the same way as the light one.
            View darkDetailsView = darkDetailsParent.findViewById(detailsId);
            if (darkDetailsView == null) {
                int npeSeed;
                throw new NullPointerException(StringDecoder.decode((npeSeed = StringDecoder.seed()) * 3 % npeSeed != 0
                        ? StringDecoder.decode("", 122)
                        : "", 55));
            }
            TextView darkDetails = (TextView) darkDetailsView;
            String listenerGuard;
            CompoundButton checkBox;
            int listenerStep;
            if (Integer.parseInt("0") != 0) {
                listenerGuard = "";
                checkBox = null;
                listenerStep = 4;
            } else {
                // After this both previews show the same title and details and differ only in
                // their theme.
                darkDetails.setText(updateDetails);
                checkBox = transparencyCheckBox;
                listenerGuard = "0";
                listenerStep = 10;
            }
            FastBalanceWidgetConfiguration checkedTarget;
            if (listenerStep != 0) {
                Intrinsics.checkNotNull(checkBox);
                listenerGuard = "0";
                checkedTarget = this;
                listenerStep = 0;
            } else {
                listenerStep += 12;
                checkedTarget = null;
            }
            FastBalanceWidgetConfiguration themeOwner;
            if (Integer.parseInt(listenerGuard) != 0) {
                listenerStep += 7;
                themeOwner = null;
            } else {
                // The checkbox change listener gets this activity; it is created with the selector
                // value 1.
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(1, checkedTarget));
                listenerStep += 13;
                themeOwner = this;
                listenerGuard = "0";
            }
            RadioGroup themes;
            int themesListenerStep;
            if (listenerStep != 0) {
                themes = themeOwner.themeGroup;
                Intrinsics.checkNotNull(themes);
                listenerGuard = "0";
                themesListenerStep = 0;
            } else {
                themesListenerStep = listenerStep + 6;
                themes = null;
            }
            int doneStep;
            if (Integer.parseInt(listenerGuard) != 0) {
                doneStep = themesListenerStep + 8;
            } else {
                // Theme changes are passed to a ThemeModeChangeListener holding this activity.
                themes.setOnCheckedChangeListener(new ThemeModeChangeListener(this));
                doneStep = themesListenerStep + 11;
                listenerGuard = "0";
            }
            int doneId;
            int previewStep;
            FastBalanceWidgetConfiguration doneSource;
            if (doneStep != 0) {
                listenerGuard = "0";
                doneId = R.id.button_done;
                previewStep = 0;
                doneSource = this;
            } else {
                previewStep = doneStep + 15;
                doneId = 1;
                doneSource = null;
            }
            View doneButton;
            ActionClickListener doneListener;
            if (Integer.parseInt(listenerGuard) != 0) {
                previewStep += 15;
                listGuard = listenerGuard;
                doneButton = null;
                doneListener = null;
            } else {
                doneButton = doneSource.findViewById(doneId);
                // The done button's click listener gets this activity, created with the selector
                // value 8; button_done must exist or setOnClickListener throws
                // NullPointerException.
                doneListener = new ActionClickListener(8, this);
                previewStep += 3;
            }
            if (previewStep != 0) {
                doneButton.setOnClickListener(doneListener);
                // Fills both preview lists with sample accounts bundled as raw JSON.
                InputStream stream = getResources().openRawResource(R.raw.widget_fastbalance_preview_data);
                int streamSeed = StringDecoder.seed();
                Checks.checkValueNotNull(StringDecoder.decode(streamSeed * 4 % streamSeed != 0
                        ? StringDecoder.decode("",
                        56) : "", 6), stream);
                // The raw resource is decoded as UTF-8 regardless of the device's default charset.
                Charset charset = Charsets.UTF_8;
                int readerStep;
                InputStreamReader streamReader;
                if (Integer.parseInt("0") != 0) {
                    readerStep = 11;
                    streamReader = null;
                } else {
                    streamReader = new InputStreamReader(stream, charset);
                    readerStep = 2;
                }
                int bufferSize;
                if (readerStep != 0) {
                    bufferSize = 8192;
                } else {
                    bufferSize = 256;
                    streamReader = null;
                }
                Reader reader;
                // An InputStreamReader is never a BufferedReader, so the reader is wrapped in a
                // BufferedReader with an 8192-character buffer.
                if ((Object) streamReader instanceof BufferedReader) {
                    reader = (BufferedReader) (Object) streamReader;
                } else {
                    reader = new BufferedReader(streamReader, bufferSize);
                }
                String json;
                try {
                    Reader source;
                    if (Integer.parseInt("0") != 0) {
                        source = null;
                    } else {
                        source = reader;
                    }
                    Checks.checkParameterNotNull("", source);
                    StringWriter writer = new StringWriter();
                    // Reads in chunks of up to 8192 characters until read returns -1; an empty
                    // resource yields an empty string.
                    char[] buffer = new char[8192];
                    while (true) {
                        int read = source.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        // Only the count actually read is copied, so a short last chunk does not
                        // carry leftover characters from the previous one.
                        writer.write(buffer, 0, read);
                    }
                    json = writer.toString();
                    Checks.checkValueNotNull("", json);
                } catch (Throwable readError) {
                    try {
                        // A read failure is passed to StringDecoder.closeFinally together with the
                        // reader and then propagates to the outer catch in onCreate.
                        throw readError;
                    } finally {
                        StringDecoder.closeFinally(reader, readError);
                    }
                }
                // On success closeFinally gets null as the error, so the reader is handed over
                // once on either path.
                StringDecoder.closeFinally(reader, null);
                // Gson maps the JSON array to Account2 objects; an empty resource makes fromJson
                // return null, so parsed has to pass the check below before the cast.
                Object parsed = new Gson().fromJson(json, Account2[].class);
                int parsedSeed = StringDecoder.seed();
                Checks.checkValueNotNull(StringDecoder.decode(parsedSeed * 4 % parsedSeed == 0 ? ""
                        : StringDecoder.decodeSecondary("", 115), 5), parsed);
                int skipList = Integer.parseInt("0");
                String adapterGuard = "0";
                int listStep;
                List list;
                String listViewGuard;
                if (skipList != 0) {
                    listViewGuard = "";
                    listStep = 14;
                    list = null;
                } else {
                    // The array becomes a List: 0 items give an empty list, 1 item a
                    // single-element list, and more an ArrayList copy, e.g. 3 sample accounts give
                    // an ArrayList of size 3.
                    Object[] items = (Object[]) parsed;
                    int length = items.length;
                    if (length != 0) {
                        if (length != 1) {
                            list = new ArrayList<>(java.util.Arrays.asList(items));
                        } else {
                            list = StringDecoder.listOf(items[0]);
                        }
                    } else {
                        list = CollectionsKt.emptyList();
                    }
                    listViewGuard = "0";
                    listStep = 4;
                }
                AccountAdapter lightAdapter;
                int adapterStep;
                if (listStep != 0) {
                    // Both adapters share the same list; they differ only in the widget layout id
                    // that picks the row style in getView.
                    lightAdapter = new AccountAdapter(this, list, R.layout.widget_light);
                    adapterStep = 0;
                    listViewGuard = "0";
                } else {
                    adapterStep = listStep + 12;
                    list = null;
                    lightAdapter = null;
                }
                AccountAdapter darkAdapter;
                if (Integer.parseInt(listViewGuard) != 0) {
                    adapterStep += 6;
                    darkAdapter = lightAdapter;
                    lightAdapter = null;
                } else {
                    darkAdapter = new AccountAdapter(this, list, R.layout.widget_dark);
                    adapterStep += 13;
                    listViewGuard = "0";
                }
                int lightListStep;
                View lightContainer;
                if (adapterStep != 0) {
                    lightContainer = lightView;
                    lightListStep = 0;
                    listViewGuard = "0";
                } else {
                    lightListStep = adapterStep + 8;
                    lightContainer = null;
                    darkAdapter = null;
                }
                int lightListOffset;
                int lightListId;
                if (Integer.parseInt(listViewGuard) != 0) {
                    lightListOffset = lightListStep + 8;
                    lightListId = 1;
                } else {
                    Intrinsics.checkNotNull(lightContainer);
                    lightListId = R.id.lv_widget_accounts;
                    lightListOffset = lightListStep + 9;
                    listViewGuard = "0";
                }
                int darkListStep;
                ListView lightList;
                if (lightListOffset != 0) {
                    // The light list sits at lv_widget_accounts inside the light preview; the cast
                    // assumes it is a ListView.
                    lightList = (ListView) lightContainer.findViewById(lightListId);
                    listViewGuard = "0";
                    darkListStep = 0;
                } else {
                    darkListStep = lightListOffset + 5;
                    lightList = null;
                }
                int darkListOffset;
                View darkContainer;
                if (Integer.parseInt(listViewGuard) != 0) {
                    darkListOffset = darkListStep + 7;
                    lightList = null;
                    darkContainer = null;
                } else {
                    darkContainer = darkView;
                    darkListOffset = darkListStep + 10;
                    listViewGuard = "0";
                }
                int darkListIdStep;
                if (darkListOffset != 0) {
                    Intrinsics.checkNotNull(darkContainer);
                    dividedListId = R.id.lv_widget_accounts_divided;
                    listViewGuard = "0";
                    darkListIdStep = 0;
                } else {
                    darkListIdStep = darkListOffset + 9;
                }
                int setAdapterStep;
                ListView darkList;
                if (Integer.parseInt(listViewGuard) != 0) {
                    setAdapterStep = darkListIdStep + 5;
                    adapterGuard = listViewGuard;
                    darkList = null;
                } else {
                    // The dark preview's list uses the separate id lv_widget_accounts_divided, so
                    // the two previews cannot share one id for their lists.
                    darkList = (ListView) darkContainer.findViewById(dividedListId);
                    setAdapterStep = darkListIdStep + 2;
                }
                int visibilityStep;
                if (setAdapterStep != 0) {
                    Intrinsics.checkNotNull(lightList);
                    lightList.setAdapter(lightAdapter);
                    adapterGuard = "0";
                    visibilityStep = 0;
                } else {
                    visibilityStep = setAdapterStep + 9;
                    darkList = null;
                }
                if (Integer.parseInt(adapterGuard) != 0) {
                    visibilityStep += 14;
                } else {
                    Intrinsics.checkNotNull(darkList);
                    darkList.setAdapter(darkAdapter);
                    visibilityStep += 6;
                }
                if (visibilityStep != 0) {
                    // Both lists are made visible explicitly, so the preview rows appear whatever
                    // visibility the included layouts declare.
                    lightList.setVisibility(View.VISIBLE);
                }
                darkList.setVisibility(View.VISIBLE);
            } else {
                extrasGuard = listGuard;
            }
            // The widget id is read last, after the previews are built, so the setup work above
            // runs even when the id turns out to be missing.
            BaseBundle extras = (Integer.parseInt(extrasGuard) != 0 ? null : getIntent()).getExtras();
            if (extras != null) {
                int extrasSeed = StringDecoder.seed();
                // getInt falls back to 0 when the key is absent, which is the same value as
                // INVALID_ID.
                appWidgetId = extras.getInt(StringDecoder.decode(extrasSeed * 2 % extrasSeed == 0 ? ""
                        : StringDecoder.decode("", 11), 142), 0);
            }
            // With no usable id the activity finishes right away, and the RESULT_CANCELED set at
            // the start stays as the reported result.
            if (appWidgetId == 0) {
                finish();
            }
        } catch (Throwable error) {
            // sneakyRethrow throws on its own; the throw statement lets this catch block end in a
            // throw without declaring checked exceptions on onCreate.
            throw sneakyRethrow(error);
        }
    }

    /**
     * Returns the assigned store, or throws UninitializedPropertyAccessException with a message
     * from StringDecoder when none has been set; saveConfiguration relies on this check before
     * each preference write.
     */
    public final DeviceInfoStore getStore() {
        DeviceInfoStore deviceInfoStore = store;
        if (deviceInfoStore == null) {
            int storeSeed = StringDecoder.secondarySeed();
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeSecondary(storeSeed * 2 % storeSeed != 0
                    ? StringDecoder.decodeSecondary("",
                    40) : "", 2583));
            throw null;
        }
        return deviceInfoStore;
    }

    // Rethrows checked exceptions from the resource read without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original Throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }

    /**
     * Builds preview rows for a list of accounts; layoutResId chooses the dark row when it equals
     * R.layout.widget_dark and the light row otherwise.
     */
    public static final class AccountAdapter extends ArrayAdapter<Account2> {
        /**
         * Rows are read from this field by position; it is the same list handed to ArrayAdapter,
         * so positions match the adapter's count.
         */
        public List<? extends Account2> accounts;
        /**
         * Either R.layout.widget_light or R.layout.widget_dark in onCreate; it selects a row style
         * and is never inflated itself.
         */
        public final int layoutResId;

        @SuppressWarnings("unchecked")
        public AccountAdapter(Context context, List<? extends Account2> accounts, int layoutResId) {
            // The list is handed to ArrayAdapter unchanged, which keeps it and supplies getCount;
            // the list_item_account resource is not what the rows show, because getView chooses
            // its own row layouts.
            super(context, R.layout.list_item_account, (List<Account2>) accounts);
            int contextSeed = StringDecoder.secondarySeed();
            Checks.checkParameterNotNull(StringDecoder.decodeSecondary(contextSeed * 3 % contextSeed == 0 ? ""
                    : StringDecoder.decode("", 125), 3), context);
            int accountsSeed = StringDecoder.secondarySeed();
            Checks.checkParameterNotNull(StringDecoder.decodeSecondary(accountsSeed * 2 % accountsSeed == 0 ? ""
                    : StringDecoder.decode("", 94), 73), accounts);
            // Kept alongside the superclass copy so getView can fetch items typed as Account2.
            this.accounts = accounts;
            this.layoutResId = layoutResId;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            int parentSeed = StringDecoder.secondarySeed();
            // ListView passes its own non-null parent here; the inflate calls below need it for
            // the row's layout params.
            Checks.checkParameterNotNull(StringDecoder.decodeSecondary(parentSeed * 2 % parentSeed == 0 ? ""
                    : StringDecoder.decodeSecondary("", 46), 1519), parent);
            int layout = this.layoutResId;
            int noProfile = 1;
            String balanceGuard = "0";
            View currentBalanceView = null;
            View view;
            String inflateLabel;
            // Only widget_dark selects list_item_account_dark; both inner branches inflate
            // list_item_account_light and differ only in the label used for the check below, so an
            // unexpected id such as 0 also gets a light row.
            if (layout != R.layout.widget_dark) {
                int itemLayout = R.layout.list_item_account_light;
                String labelSource;
                int labelShift;
                if (layout != R.layout.widget_light) {
                    Context context = getContext();
                    LayoutInflater inflater;
                    if (Integer.parseInt("0") != 0) {
                        itemLayout = 1;
                        inflater = null;
                    } else {
                        inflater = LayoutInflater.from(context);
                    }
                    // attachToRoot is false because ListView adds the returned row itself; the
                    // parent only supplies layout params.
                    view = inflater.inflate(itemLayout, parent, false);
                    int labelSeed = StringDecoder.secondarySeed();
                    labelSource = labelSeed * 5 % labelSeed != 0 ? StringDecoder.decode("", 119)
                            : "";
                    labelShift = 61;
                } else {
                    Context context = getContext();
                    LayoutInflater inflater;
                    if (Integer.parseInt("0") != 0) {
                        itemLayout = 1;
                        inflater = null;
                    } else {
                        inflater = LayoutInflater.from(context);
                    }
                    view = inflater.inflate(itemLayout, parent, false);
                    int labelSeed = StringDecoder.secondarySeed();
                    labelSource = labelSeed * 2 % labelSeed != 0 ? StringDecoder.decodeSecondary("", 18)
                            : "";
                    labelShift = 118;
                }
                inflateLabel = StringDecoder.decodeSecondary(labelSource, labelShift);
            } else {
                Context context = getContext();
                int itemLayout;
                LayoutInflater inflater;
                if (Integer.parseInt("0") != 0) {
                    itemLayout = 1;
                    inflater = null;
                } else {
                    inflater = LayoutInflater.from(context);
                    itemLayout = R.layout.list_item_account_dark;
                }
                view = inflater.inflate(itemLayout, parent, false);
                int labelSeed = StringDecoder.secondarySeed();
                inflateLabel = StringDecoder.decodeSecondary(labelSeed * 2 % labelSeed == 0 ? ""
                        : StringDecoder.decode("", 1), 11);
            }
            // The inflated row must be non-null; the label for the check comes from StringDecoder
            // and differs per branch.
            Checks.checkValueNotNull(inflateLabel, view);
            int skip = Integer.parseInt("0");
            String nameGuard = "0";
            Object item;
            String infoGuard;
            int infoStep;
            if (skip != 0) {
                infoStep = 4;
                infoGuard = "";
                item = null;
            } else {
                // position comes from the ListView and stays below getCount, which is the size of
                // the same list.
                item = accounts.get(position);
                infoStep = 7;
                infoGuard = "0";
            }
            StringBuilder infoBuilder;
            Account2 account;
            if (infoStep != 0) {
                account = (Account2) item;
                infoBuilder = new StringBuilder();
                infoGuard = "0";
                infoStep = 0;
            } else {
                infoStep += 5;
                infoBuilder = null;
                account = null;
            }
            if (Integer.parseInt(infoGuard) != 0) {
                infoStep += 14;
            } else {
                // append(Object) writes "null" for a missing account number instead of throwing.
                infoBuilder.append((Object) account.getAccountNumber());
                infoStep += 6;
            }
            int separatorSeed;
            int separatorFactor;
            int separatorDivisor;
            if (infoStep != 0) {
                separatorSeed = StringDecoder.secondarySeed();
                separatorFactor = 2;
                separatorDivisor = separatorSeed;
            } else {
                separatorSeed = 1;
                separatorDivisor = 1;
                separatorFactor = 1;
            }
            String separator;
            if (separatorSeed * separatorFactor % separatorDivisor == 0) {
                separator = "";
            } else {
                separator = StringDecoder.decode("", 68);
            }
            int skipSeparator = Integer.parseInt("0");
            int balanceStep = 3;
            String textGuard;
            int typeStep;
            if (skipSeparator != 0) {
                textGuard = "";
                typeStep = 15;
            } else {
                // The text between the account number and the type comes from StringDecoder with a
                // shift of 3.
                separator = StringDecoder.decodeSecondary(separator, 3);
                textGuard = "0";
                typeStep = 3;
            }
            if (typeStep != 0) {
                infoBuilder.append(separator);
                // separator is reused to hold the account type, which is appended next to finish
                // the info line.
                separator = account.getType();
                typeStep = 0;
                textGuard = "0";
            } else {
                typeStep += 10;
            }
            int nameStep;
            String info;
            if (Integer.parseInt(textGuard) != 0) {
                nameStep = typeStep + 11;
                info = null;
            } else {
                // The info line is account number, separator, then type; a null type is also
                // written as "null".
                info = infoBuilder.append((Object) separator).toString();
                nameStep = typeStep + 15;
                textGuard = "0";
            }
            View nameView;
            if (nameStep != 0) {
                nameView = view.findViewById(R.id.tv_account_name);
                nameStep = 0;
                textGuard = "0";
            } else {
                nameStep += 9;
                nameView = null;
            }
            TextView nameText;
            String nickname;
            if (Integer.parseInt(textGuard) != 0) {
                nameStep += 9;
                nameText = null;
                nickname = null;
            } else {
                nameText = (TextView) nameView;
                nickname = account.getNickname();
                nameStep += 5;
                textGuard = "0";
            }
            View infoView;
            if (nameStep != 0) {
                // The account's nickname goes into tv_account_name; the tv_account_nickname view
                // is filled from the profile name further down.
                nameText.setText(nickname);
                infoView = view.findViewById(R.id.tv_account_info);
                textGuard = "0";
            } else {
                infoView = null;
            }
            TextView infoText;
            if (Integer.parseInt(textGuard) != 0) {
                info = null;
                infoText = null;
            } else {
                infoText = (TextView) infoView;
            }
            // tv_account_info must exist in both row layouts or this setText throws
            // NullPointerException.
            infoText.setText(info);
            // Liability accounts show only the ledger balance, placed in the available-balance
            // view, and tv_current_balance keeps whatever text the row layout gives it.
            if (account.isLiability()) {
                ((TextView) view.findViewById(R.id.tv_available_balance)).setText(account.getDisplayLedgerBalance());
            } else {
                StringBuilder currentBuilder = new StringBuilder();
                String currentGuard;
                Resources resources;
                if (Integer.parseInt("0") != 0) {
                    currentGuard = "";
                    resources = null;
                    balanceStep = 12;
                } else {
                    resources = getContext().getResources();
                    currentGuard = "0";
                }
                String currentLabel;
                if (balanceStep != 0) {
                    // For other accounts the current line is the
                    // fastbalance_widget_fast_balance_current label, a space, then the ledger
                    // balance, e.g. label + " " + ledger text.
                    currentLabel = resources.getString(R.string.fastbalance_widget_fast_balance_current);
                    balanceStep = 0;
                    currentGuard = "0";
                } else {
                    balanceStep += 9;
                    currentLabel = null;
                }
                if (Integer.parseInt(currentGuard) != 0) {
                    balanceStep += 7;
                } else {
                    currentBuilder.append(currentLabel);
                    currentBuilder.append(' ');
                    balanceStep += 5;
                    currentGuard = "0";
                }
                if (balanceStep != 0) {
                    currentBuilder.append((Object) account.getDisplayLedgerBalance());
                    balanceStep = 0;
                    currentGuard = "0";
                } else {
                    balanceStep += 6;
                }
                String currentText;
                View availableView;
                if (Integer.parseInt(currentGuard) != 0) {
                    balanceStep += 12;
                    currentText = null;
                    availableView = null;
                    nameGuard = currentGuard;
                } else {
                    currentText = currentBuilder.toString();
                    availableView = view.findViewById(R.id.tv_available_balance);
                    balanceStep += 8;
                }
                TextView availableText;
                String displayAvailableBalance;
                if (balanceStep != 0) {
                    availableText = (TextView) availableView;
                    displayAvailableBalance = account.getDisplayAvailableBalance();
                } else {
                    availableText = null;
                    displayAvailableBalance = null;
                    balanceGuard = nameGuard;
                }
                if (Integer.parseInt(balanceGuard) == 0) {
                    // The available-balance view gets the display available balance and
                    // tv_current_balance gets the built current line, so non-liability rows show
                    // both figures.
                    availableText.setText(displayAvailableBalance);
                    currentBalanceView = view.findViewById(R.id.tv_current_balance);
                }
                ((TextView) currentBalanceView).setText(currentText);
            }
            CharSequence profileName = account.getProfileName();
            // The expression yields 0 only when the profile name is non-null and non-empty, and
            // only then is tv_account_nickname filled; otherwise that view keeps its layout text.
            if ((profileName != null && profileName.length() != 0 ? 0 : noProfile) == 0) {
                ((TextView) view.findViewById(R.id.tv_account_nickname)).setText(account.getProfileName());
            }
            // A new row is returned on every call, fully filled from the account at this position.
            return view;
        }
    }
}
