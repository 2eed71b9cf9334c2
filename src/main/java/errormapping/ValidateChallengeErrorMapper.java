/*
 * Maps errors for LoginResponse results, with a key decrypted at call time and the shared raw
 * error resource.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import api.LoginResponse;
import strings.StringDecoder;

public final class ValidateChallengeErrorMapper extends ErrorMapper<LoginResponse> {

    private final static String ERROR_KEY = "ValidateChallenge";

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
            decodeKey = 64;
            factor = seed;
        }
        // flag is 0, so decodeKey is 64 and factor equals seed; for seed 10, 40 % 10 is 0 and the
        // empty literal is decrypted.
        return StringDecoder.decrypt(factor * 4 % seed != 0 ? StringDecoder.decrypt("", 98) : "", decodeKey);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }
}
