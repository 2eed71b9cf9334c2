/*
 * Maps errors for ChallengeUpdate results, with a key decrypted at call time, the shared raw error
 * resource, and a Companion holder created when the class initializes.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import challenge.ChallengeUpdate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class SharedOptionalErrorMapper extends ErrorMapper<ChallengeUpdate> {

    private final static String ERROR_KEY = "";

    /**
     * Built once during class initialization through the marker-taking constructor, which only
     * forwards to the private no-argument one.
     */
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
            decodeKey = -109;
            factor = seed;
        }
        // flag is 0, so decodeKey is -109; for seed 4, 8 % 4 is 0 and the empty literal is
        // decrypted.
        return StringDecoder.decrypt(factor * 2 % seed == 0 ? "" : StringDecoder.decrypt("", 71), decodeKey);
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
