package app.widget.fastbalance;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lanteza.features.fastbalance.widget.FastBalanceWidgetProvider;
import com.memberscooperativecu.mobile.R;

import java.util.ArrayList;
import java.util.List;

import account.Account2;
import app.main.NumberFormatter;

/** The widget's account rows: name, nickname, available and current balance. */
public final class BalanceWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final NumberFormatter numberFormatter;
    public final List<Account2> rows = new ArrayList<>();

    public BalanceWidgetFactory(Context context, NumberFormatter numberFormatter) {
        this.context = context;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        rows.clear();
        rows.addAll(FastBalanceWidgetProvider.accounts);
    }

    @Override
    public void onDestroy() {
        rows.clear();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Account2 account = rows.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.list_item_account);
        views.setTextViewText(R.id.tv_account_name, account.getDescription());
        views.setTextViewText(R.id.tv_account_nickname, account.getNickname());
        views.setTextViewText(R.id.tv_available_balance, account.getDisplayAvailableBalance());
        views.setContentDescription(R.id.tv_available_balance, numberFormatter.formatAmount(account.getAvailableBalance()));
        views.setTextViewText(R.id.tv_current_balance, context.getString(R.string.fastbalance_widget_fast_balance_current) + " " + account.getDisplayLedgerBalance());
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
