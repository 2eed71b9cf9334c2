/*
 * Builds the object Gson serializes for a fingerprint login. getInstance copies the device id and
 * auth token from its arguments and stamps the current time as a formatted string.
 * getOrderedPayload joins the same three values into one string in a fixed order. The implicit
 * constructor leaves all three fields null, so getInstance is the only shown way to fill them.
 */
package app.auth.fingerprint2;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import strings.StringDecoder;

/**
 * LoginPayload is the model class that holds the device id, the auth token
 * and a timestamp of the fingerprint login payload.
 */
public final class LoginPayload {
    private static final String ISO_8601_DATE_FORMAT = "";

    /**
     * Gson writes the SerializedName keys, not the field names, as the JSON property names.
     */
    @SerializedName("deviceId")
    private String mDeviceId;

    @SerializedName("authToken")
    private String mAuthToken;

    @SerializedName("timestamp")
    private String mTimeStamp;

    private static final String TIME_ZONE = "UTC";

    public static LoginPayload getInstance(String deviceID, String authToken) {
        LoginPayload payload = new LoginPayload();

        if (Integer.parseInt("0") != 0) {
            payload = null;
        } else {
            payload.mDeviceId = deviceID;
        }

        payload.mAuthToken = authToken;

        int seed = 1;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.seedValue();
            factor = 4;
            divisor = seed;
        }
        // StringDecoder produces the time zone id and the date pattern on every call;
        // TimeZone.getTimeZone falls back to GMT for an unrecognized id instead of failing.
        TimeZone timeZone = TimeZone.getTimeZone(StringDecoder.decode(
                (seed * factor % divisor == 0) ? "" : StringDecoder.decode("", 71), 74));
        int key = StringDecoder.seedValue();
        DateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode((key * 3 % key == 0)
                                ? ""
                                : StringDecoder.decodeAlt("", 111),
                        6),
                Locale.getDefault());

        if (Integer.parseInt("0") != 0) {
            dateFormat = null;
        } else {
            dateFormat.setTimeZone(timeZone);

        }
        // The timestamp is the moment getInstance runs, formatted in the zone set above.
        payload.mTimeStamp = dateFormat.format(new Date());

        return payload;
    }


    /**
     * Appends the device id, the auth token and the timestamp in that order, with separators
     * between them; StringBuilder writes a null field as the text null, so the result is never
     * null.
     */
    public String getOrderedPayload() {
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            builder.append(mDeviceId);
        }
        builder.append("");
        if ((Integer.parseInt("0") == 0)) {
            builder.append(mAuthToken);
        }
        builder.append("");
        builder.append(mTimeStamp);
        return builder.toString();
    }
}
