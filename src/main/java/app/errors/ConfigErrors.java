/*
 * Maps errors into ErrorDetail using the shared raw errors resource and a key that the static
 * initializer computes once and getErrorKey then returns unchanged.
 */
package app.errors;

import com.memberscooperativecu.mobile.R;

import models.ErrorDetail;

import errors.ErrorMapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class ConfigErrors extends ErrorMapper<ErrorDetail> {

    private static final String ERROR_KEY;

    public static final Companion Companion = new Companion(null);

    // The key is decoded once when the class is loaded
    static {
        int key = StringDecoder.key();
        // The divisibility test chooses the string handed to decrypt with 399; a key of zero makes
        // the % throw ArithmeticException, which fails class initialization.
        ERROR_KEY = StringDecoder.decrypt(key * 2 % key == 0 ? "" : StringDecoder.decrypt("", 122), 399);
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
