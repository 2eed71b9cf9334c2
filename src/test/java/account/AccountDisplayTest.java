package account;

import static org.junit.Assert.*;

import com.google.gson.Gson;

import org.junit.Test;

public class AccountDisplayTest {

    /** Accounts as the API sends them show their balances as spoken amounts (unit words and the
     *  minus word are stripped in NumberFormatter, so a liability's flipped sign does not show). */
    @Test
    public void displayBalancesFromTheApiJson() {
        Account2[] accounts = new Gson().fromJson("[{\"availableBalance\":1234.5,\"ledgerBalance\":-20.25,\"isLiability\":true}]", Account2[].class);
        assertEquals("123450", accounts[0].getDisplayAvailableBalance());
        assertEquals("2025", accounts[0].getDisplayLedgerBalance());
    }
}
