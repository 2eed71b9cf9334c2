package fastbalance;

import com.memberscooperativecu.mobile.R;

import java.util.ArrayList;

import account.Account2;
import errors.ErrorMapper;

/** The result of the fast-balance call: the accounts, or the shared catalog's text for its error. */
public final class FastBalanceErrors extends ErrorMapper<ArrayList<Account2>> {

    @Override
    public String getErrorKey() {
        return "FastBalance";
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }
}
