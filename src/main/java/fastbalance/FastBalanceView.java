package fastbalance;

import java.util.List;

import account.Account2;
import app.config.EntryInfo;

/** The screen that shows the fast balances. */
public interface FastBalanceView {

    void showFastBalances(List<Account2> accounts);

    void showFastBalanceResult(EntryInfo result);

    void showNoFastBalances();

    void showFastBalanceInstruction();
}
