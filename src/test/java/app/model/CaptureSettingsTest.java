package app.model;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureSettingsTest {
    @Test
    public void settingsAreReadWithinBoundsElseDefault() throws Exception {
        CaptureSettings.failedKeys = new JSONObject();
        SessionSettings sessionSettings = new SessionSettings(new JSONObject().put("", 3));
        assertEquals(3, sessionSettings.getFocusStrategy()); // within 1..4
        assertEquals(0, sessionSettings.readLevel()); // 3 is outside 1..2: the default
        assertTrue(CaptureSettings.failedKeys.has(""));
        sessionSettings.resolved = true;
        assertTrue(sessionSettings.isLevelTwo()); // a resolved settings set answers its fallback, 2
        assertEquals(1, new SessionSettings(new JSONObject().put("", "x")).readFirstValue() + 1);

        assertEquals(0x00FF00, new CardScanSettings(new JSONObject().put("", "0x00FF00")).readHexValue());
        assertEquals(0xFF00FF00, new CardScanSettings(new JSONObject().put("", "0xFF00FF00")).readHexValue()); // opaque ARGB
        assertEquals(1157627903, new CardScanSettings(new JSONObject()).readHexValue());
        CardScanSettings flags = new CardScanSettings(new JSONObject().put("", true));
        assertTrue(flags.readEnabled() && flags.isSelected() && flags.isArchived());
        assertFalse(new CardScanSettings(new JSONObject()).readEnabled());
    }
}
