package analysis;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IqaFrameAnalyzerTest {
    @Test
    public void measuresFrameAndWritesScores() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IqaFrameAnalyzer analyzer = new IqaFrameAnalyzer(activity, new JSONObject());
        // no score file yet: nothing to save into
        byte[] frame = new byte[4 * 2 * 3 / 2];
        for (int i = 0; i < 8; i++) frame[i] = (byte) ((i + i / 4) % 2 == 0 ? 0 : 200);
        IqaFrameAnalyzer.cacheDir.mkdirs();
        assertEquals(4, analyzer.analyze(frame, 4, 2, 17).code);

        File scores = new File(IqaFrameAnalyzer.cacheDir, "scores.csv");
        Files.write(scores.toPath(), new byte[0]);
        assertEquals(0, analyzer.analyze(frame, 4, 2, 17).code);
        String[] line = new String(Files.readAllBytes(scores.toPath())).split(",");
        assertEquals(24 + 3, line.length);
        assertEquals("100", line[0]); // brightness
        assertEquals("100", line[1]); // contrast
        assertEquals("200", line[2]); // sharpness: every neighbour differs by 200
        assertEquals("4", line[24]);
        assertEquals("2", line[25]);

        // a missing frame does not leave the analyser busy
        assertEquals(1, analyzer.analyze(null, 4, 2, 17).code);
        assertEquals(0, analyzer.analyze(frame, 4, 2, 17).code);

        // result files that cannot be written are no saved result
        assertTrue(scores.delete() && scores.mkdir());
        assertEquals(4, analyzer.analyze(frame, 4, 2, 17).code);
    }
}
