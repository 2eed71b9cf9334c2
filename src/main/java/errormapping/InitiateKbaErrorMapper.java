/*
 * Maps errors for results holding a list of KbaQuestion items, reporting a key decrypted at call
 * time and the shared raw error resource.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import challenge.KbaQuestion;
import strings.StringDecoder;

import java.util.ArrayList;

public final class InitiateKbaErrorMapper extends ErrorMapper<ArrayList<KbaQuestion>> {

    private final static String ERROR_KEY = "InitiateKBAChallenge";

    @Override
    public String getErrorKey() {
        int flag = Integer.parseInt("0");
        int seed = 1;
        int decodeKey;
        if (flag != 0) {
            decodeKey = 3;
        } else {
            decodeKey = 147;
            seed = StringDecoder.opaqueSeed();
        }
        // flag is 0, so decodeKey is 147; with seed 7, 14 % 7 is 0 and the empty literal is the
        // input that gets decrypted.
        return StringDecoder.decrypt(seed * 2 % seed != 0 ? StringDecoder.decrypt("", 18) : "", decodeKey);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }
}
