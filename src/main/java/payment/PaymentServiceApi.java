package payment;

/** The payment part of the app's REST API (no call of it is made in the app). */
public interface PaymentServiceApi {
}
