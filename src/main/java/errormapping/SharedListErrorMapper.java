/*
 * Maps errors for results holding a list of Question items, with a key decrypted at call time and
 * the shared raw error resource.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import challenge.Question;
import strings.StringDecoder;

import java.util.ArrayList;

public final class SharedListErrorMapper extends ErrorMapper<ArrayList<Question>> {

    private final static String ERROR_KEY = "";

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
            decodeKey = 91;
            factor = seed;
        }
        // flag is 0, so decodeKey is 91; for seed 5, 20 % 5 is 0, so the empty literal rather than
        // decode("", 4) is decrypted.
        return StringDecoder.decrypt(factor * 4 % seed == 0 ? ""
                : StringDecoder.decode("", 4), decodeKey);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }
}
