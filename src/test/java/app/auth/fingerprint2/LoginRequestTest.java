package app.auth.fingerprint2;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LoginRequestTest {
    @Test
    public void signedPayloadSerialisesUnderItsJsonNames() {
        LoginPayload payload = LoginPayload.getInstance("device-1", "token-2");
        JsonObject json = new Gson().toJsonTree(LoginRequest.getInstance(payload, "c2ln")).getAsJsonObject();
        assertEquals("c2ln", json.get("signature").getAsString());
        JsonObject data = json.getAsJsonObject("fingerprintData");
        assertEquals("device-1", data.get("deviceId").getAsString());
        assertEquals("token-2", data.get("authToken").getAsString());
        assertTrue(data.has("timestamp"));
        // The signed text is device id, token and timestamp in that order.
        assertEquals("device-1token-2" + data.get("timestamp").getAsString(), payload.getOrderedPayload());
    }
}
