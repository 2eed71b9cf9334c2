/*
 * Maps errors into LoginResponse from the shared raw errors resource, with a key computed once at
 * class load, and exposes a literal pre-authentication message as a public constant.
 */
package app.errors;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import api.LoginResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class PreAuthErrors extends ErrorMapper<LoginResponse> {

    private static final String ERROR_KEY;

    public static final Companion Companion = new Companion(null);

    public static final String PREAUTHENTICATION_REQUIRED_ERROR = "pre-authentication required.";

    // The key is decoded once when the class is loaded
    static {
        int key = StringDecoder.key();
        // key*3 % key picks the input to decrypt with 6; a zero key throws ArithmeticException,
        // which fails class initialization.
        ERROR_KEY = StringDecoder.decrypt(key * 3 % key != 0 ? StringDecoder.decode("", 84) : "", 6);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorKey() {
        return ERROR_KEY;
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
