package errormapping;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import app.errors.ConfigErrors;
import app.errors.ListErrors;
import app.http.ServiceMethod;
import app.wellezo.api.WelleZoServiceApi;
import com.memberscooperativecu.mobile.R;
import errors.ErrorMapper;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCatalogTest {
    @Test
    public void eachCallNamesItsMapperKeyAndCatalog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Method m : WelleZoServiceApi.class.getMethods()) {
            ServiceMethod call = new ServiceMethod(m, null);
            ErrorMapper<?> mapper = (ErrorMapper<?>) call.responseClass.newInstance();
            boolean wellezo = m.getName().equals("cancelChallenge") || m.getName().equals("terminateChallengeFlow");
            assertEquals(m.getName(), wellezo ? R.raw.dma_wellezo_errors_gen : R.raw.dma_shared_errors_gen, mapper.getErrorsResourceId());
            assertEquals("", mapper.getErrorKey()); // the keys were stripped
            try (InputStream in = context.getResources().openRawResource(mapper.getErrorsResourceId())) {
                new JSONObject(new String(in.readAllBytes()));
            }
        }
        ServiceMethod kba = new ServiceMethod(WelleZoServiceApi.class.getMethod("initiateKBAChallenge", String.class, String.class), null);
        assertSame(InitiateKbaErrorMapper.class, kba.responseClass);
        assertEquals(challenge.KbaQuestion.class, ((ParameterizedType) kba.responseType).getActualTypeArguments()[0]);
        assertEquals(R.raw.dma_shared_errors_gen, new ConfigErrors().getErrorsResourceId());
        assertEquals(R.raw.dma_shared_errors_gen, new ListErrors().getErrorsResourceId());
        assertEquals("bad", new SharedErrorMapper().getError("{\"message\":\"bad\"}").getMessage());
    }
}
