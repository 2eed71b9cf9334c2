package com.lanteza.features.fastbalance.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.memberscooperativecu.mobile.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import account.Account2;
import app.config.AppEventBus;
import app.config.EntryInfo;
import app.deviceinfo.DeviceInfoStore;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.widget.fastbalance.InjectableWidgetProvider;
import balance.DefaultBalanceSource;
import fastbalance.FastBalanceView;
import state.ActivityState;

/** The home-screen fast-balance widget: title, update time and one row per account. */
public class FastBalanceWidgetProvider extends InjectableWidgetProvider implements FastBalanceView {
    /** The accounts the widget rows show, as the balance source last delivered them. */
    public static final List<Account2> accounts = new ArrayList<>();

    public DefaultBalanceSource balanceSource;
    public DateFormatter dateFormatter;
    public NumberFormatter numberFormatter;
    public ActivityState activityState;
    public DeviceInfoStore deviceInfoStore;
    public AppEventBus appEventBus;
    public Context context;

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        this.context = context;
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_light);
            views.setTextViewText(R.id.widget_title, context.getString(R.string.fastbalance_title_fast_balance));
            views.setTextViewText(R.id.widget_update_details, context.getString(R.string.fastbalance_widget_fast_balance_date_prefix) + " " + DateFormatter.formatWithWidgetFormat(new Date()));
            Intent intent = new Intent(context, FastBalanceWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.lv_widget_accounts, intent);
            manager.updateAppWidget(appWidgetId, views);
        }
        balanceSource.attachView(this);
        balanceSource.start();
        balanceSource.launch();
    }

    @Override
    public void showFastBalances(List<Account2> list) {
        accounts.clear();
        accounts.addAll(list);
        refreshRows();
    }

    @Override
    public void showFastBalanceResult(EntryInfo result) {
        balanceSource.stop();
    }

    @Override
    public void showNoFastBalances() {
        accounts.clear();
        refreshRows();
    }

    @Override
    public void showFastBalanceInstruction() {
    }

    public final void refreshRows() {
        balanceSource.stop();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, FastBalanceWidgetProvider.class));
        manager.notifyAppWidgetViewDataChanged(ids, R.id.lv_widget_accounts);
    }
}
