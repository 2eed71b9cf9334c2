package fingerprint;

import static org.junit.Assert.*;

import android.content.Context;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;

import java.io.InputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FingerprintErrorKeysTest {
    @Test
    public void fingerprintCallsUseTheFingerprintCatalog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ErrorMapper<?> mapper : new ErrorMapper<?>[] {new FingerprintLoginEvent(), new UnenrollFingerprintErrors()}) {
            assertEquals(R.raw.dma_fingerprint_errors_gen, mapper.getErrorsResourceId());
            assertEquals("", mapper.getErrorKey()); // the keys were stripped
            try (InputStream in = context.getResources().openRawResource(mapper.getErrorsResourceId())) {
                new JSONObject(new String(in.readAllBytes()));
            }
        }
        assertEquals("bad", new FingerprintLoginEvent().getError("{\"message\":\"bad\"}").getMessage());
    }
}
