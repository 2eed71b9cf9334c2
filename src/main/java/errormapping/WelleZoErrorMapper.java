/*
 * Maps errors for ChallengeResponse results, with a key decoded at call time and messages from
 * R.raw.dma_wellezo_errors_gen rather than the shared resource.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import challenge.ChallengeResponse;
import strings.StringDecoder;

public final class WelleZoErrorMapper extends ErrorMapper<ChallengeResponse> {

    private final static String ERROR_KEY = "";

    @Override
    public String getErrorKey() {
        int seed = StringDecoder.opaqueKey();
        // For seed 8, 16 % 8 is 0, so the empty literal is decoded with key 10.
        return StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decrypt("", 77),
                10);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_wellezo_errors_gen;
    }
}
