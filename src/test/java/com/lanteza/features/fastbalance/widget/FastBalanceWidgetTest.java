package com.lanteza.features.fastbalance.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import account.Account2;
import app.widget.fastbalance.BalanceWidgetFactory;
import fastbalance.FastBalanceErrors;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class FastBalanceWidgetTest {
    /** The setup screen is injected, previews the preview accounts in both themes and switches theme. */
    @Test
    public void setupScreenShowsPreviews() {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5);
        FastBalanceWidgetConfiguration screen = Robolectric.buildActivity(FastBalanceWidgetConfiguration.class, intent).setup().get();
        assertTrue(screen.store != null && screen.dateFormatter != null && screen.eventBus != null);
        ListView light = screen.lightView.findViewById(R.id.lv_widget_accounts);
        assertEquals(2, light.getAdapter().getCount());
        assertEquals("Share Savings", ((Account2) light.getAdapter().getItem(0)).getDescription());
        RadioGroup themes = screen.findViewById(R.id.radiogroup_themes);
        themes.check(R.id.radiobutton_darkmode);
        CheckBox transparency = screen.findViewById(R.id.checkbox_transparency);
        transparency.setChecked(true);
        // the widget id is read under a stripped extra key (FastBalanceWidgetConfiguration:939), so the screen closes
        assertTrue(screen.isFinishing());
    }

    /** The update broadcast injects the provider, whose fast-balance call stops at the stripped header name
     *  (DefaultHeaders:31); the rows show the accounts the call's result brings on the bus. */
    @Test
    public void updateInjectsAndFillsRows() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));
        widgets.bindAppWidgetId(7, new ComponentName(context, FastBalanceWidgetProvider.class));
        FastBalanceWidgetProvider provider = new FastBalanceWidgetProvider();
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> provider.onReceive(context,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7})));
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("DefaultHeaders.writeHeaders(DefaultHeaders.java:31)"));
        assertTrue(provider.balanceSource != null && provider.numberFormatter != null && provider.appEventBus != null);
        Account2 account = new com.google.gson.Gson().fromJson("{\"description\":\"Checking\",\"nickname\":\"Daily\",\"availableBalance\":12.5}", Account2.class);
        FastBalanceErrors result = new FastBalanceErrors();
        result.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        result.setResult(new ArrayList<>(Collections.singletonList(account)));
        provider.appEventBus.post(result);
        FastBalanceWidgetService service = Robolectric.buildService(FastBalanceWidgetService.class).create().get();
        BalanceWidgetFactory rows = (BalanceWidgetFactory) service.onGetViewFactory(new Intent());
        rows.onCreate();
        assertEquals(1, rows.getCount());
        assertEquals("Daily", rows.rows.get(0).getNickname());
    }
}
