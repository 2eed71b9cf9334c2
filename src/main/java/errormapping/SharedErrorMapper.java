/*
 * Maps errors for ServiceResponse results, reporting a key decoded with key 40 and the shared raw
 * error resource.
 */
package errormapping;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;
import responses.ServiceResponse;
import strings.StringDecoder;

public final class SharedErrorMapper extends ErrorMapper<ServiceResponse> {

    private final static String ERROR_KEY = "";

    @Override
    public String getErrorKey() {
        int seed = StringDecoder.opaqueKey();
        // For seed 3, 15 % 3 is 0, so the empty literal is decoded; otherwise the inner decrypt
        // supplies the input.
        return StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decrypt("", 8), 40);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }
}
