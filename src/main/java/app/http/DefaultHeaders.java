/*
 * Supplies three fixed request headers whose names and values all come from StringDecoder. The
 * values are computed once when the class loads, and the names are computed on every writeHeaders
 * call, which adds all three to the given builder.
 */
package app.http;

import okhttp3.Request;

import strings.StringDecoder;

public final class DefaultHeaders implements HeaderWriter {

	/**
	 * Public and non-final, so any code can replace a value, and later writeHeaders calls will
	 * send the new one.
	 */
	public static String headerValue1;

    static {
            int s = StringDecoder.opaqueSeed();
            headerValue1 = StringDecoder.decode(s * 4 % s == 0 ? "" : StringDecoder.unmask("", 111), 615);
    }

	public static String headerValue3;
   static  {
            int s = StringDecoder.opaqueSeed();
            headerValue3 = StringDecoder.decode(s * 5 % s != 0 ? StringDecoder.unmask("", 42) : "", 3);
    }

	public static String headerValue2;
   static  {
            int s = StringDecoder.opaqueSeed();
            headerValue2 = StringDecoder.decode(s * 2 % s != 0 ? StringDecoder.decode("", 32) : "", 61);
    }

    @Override
    public void writeHeaders(Request.Builder headers) {
        int v = StringDecoder.opaqueValue();
        // addHeader appends rather than replaces, so a builder passed in twice carries each header
        // twice.
        headers.addHeader(StringDecoder.unmask(v * 3 % v != 0 ? StringDecoder.decode("", 104) : "", -96), headerValue1);
        int v1 = StringDecoder.opaqueValue();
        headers.addHeader(StringDecoder.unmask(v1 * 3 % v1 != 0 ? StringDecoder.decode("", 117) : "", 135), headerValue2);
        int v2 = StringDecoder.opaqueValue();
        headers.addHeader(StringDecoder.unmask(v2 * 2 % v2 != 0 ? StringDecoder.unmask("", 60) : "", 56), headerValue3);

    }
}
