/*
 * Maps errors into ServiceResponse from the shared raw errors resource; unlike the other mappers
 * here it recomputes the key on every getErrorKey call instead of caching it in a static field.
 */
package app.errors;

import com.memberscooperativecu.mobile.R;

import responses.ServiceResponse;

import errors.ErrorMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class FallbackErrors extends ErrorMapper<ServiceResponse> {

    private static final String ERROR_KEY = "";

    public static final Companion Companion = new Companion(null);

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorKey() {
        // The key is decoded on every call
        int flag = Integer.parseInt("0");
        // Integer.parseInt("0") is 0, so the else branch always runs: divisor and factor both take
        // the seed and shift becomes -19.
        int factor = 1;
        int divisor;
        int shift;
        if (flag != 0) {
            divisor = 1;
            shift = 1;
        } else {
            divisor = StringDecoder.seed();
            shift = -19;
            factor = divisor;
        }
        // factor*2 % divisor decides which string goes to decode; a zero seed throws
        // ArithmeticException from every call.
        return StringDecoder.decode(factor * 2 % divisor != 0 ? StringDecoder.decode("", 32) : "", shift);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
