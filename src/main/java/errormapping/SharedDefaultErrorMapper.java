/*
 * Maps errors for ServiceResponse results, reporting a key decrypted at call time and the shared
 * raw error resource; a nested Companion holder is created once, when the class initializes.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import responses.ServiceResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class SharedDefaultErrorMapper extends ErrorMapper<ServiceResponse> {

    private final static String ERROR_KEY = "";

    public static final Companion Companion = new Companion(null);

    @Override
    public String getErrorKey() {
        int flag = Integer.parseInt("0");
        int factor = 1;
        int seed;
        int decodeKey;
        if (flag != 0) {
            seed = 1;
            decodeKey = 1;
        } else {
            seed = StringDecoder.opaqueSeed();
            decodeKey = 3;
            factor = seed;
        }
        // flag is 0, so factor and seed both take opaqueSeed() and decodeKey is 3; for seed 6, 30
        // % 6 is 0 and the empty literal is decrypted. A seed of 0 makes % throw
        // ArithmeticException.
        return StringDecoder.decrypt(factor * 5 % seed == 0 ? ""
                : StringDecoder.decrypt("", 65), decodeKey);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    public static final class Companion {
        private Companion() {
            // Do nothing.
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
