package payment;

import fastbalance.FastBalanceErrors;
import rest.GET;
import rest.Returns;

/** The payment part of the app's REST API: the fast balances, shown before login; the result is posted on the bus as its Returns type. */
public interface PaymentServiceApi {

    @GET("/api/FastBalance")
    @Returns(FastBalanceErrors.class)
    void getFastBalances();
}
