package fastbalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import account.Account2;
import app.main.NumberFormatter;

/** One row per account: its name and its display balance. */
public final class FastBalanceAdapter extends ArrayAdapter<Account2> {
    public final LayoutInflater inflater;
    public NumberFormatter numberFormatter;

    public FastBalanceAdapter(Context context, List<Account2> accounts, LayoutInflater inflater) {
        super(context, android.R.layout.simple_list_item_2, accounts);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        Account2 account = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(account.getNickname() != null ? account.getNickname() : account.getDescription());
        ((TextView) row.findViewById(android.R.id.text2)).setText(account.getDisplayAvailableBalance());
        return row;
    }
}
