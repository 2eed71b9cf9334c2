package analysis;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/** Base of the frame analysers: host, parameters, analysis mode and threshold check. */
public class DocumentQualityAnalyzer {
    public final WeakReference<FragmentActivity> host;
    public final JSONObject config;
    public final int mode;
    public final boolean thresholdCheck;
    public int frameCount;

    public DocumentQualityAnalyzer(FragmentActivity host, JSONObject config, int mode, boolean thresholdCheck) {
        this.host = new WeakReference<>(host);
        this.config = config;
        this.mode = mode;
        this.thresholdCheck = thresholdCheck;
    }

    /** Counts the frame; 1 when there is none. */
    public FrameResult analyze(byte[] frame, int width, int height, int format) {
        frameCount++;
        return new FrameResult(frame == null ? 1 : 0);
    }

    public void reset() {
        frameCount = 0;
    }

    public boolean load() {
        return host.get() != null;
    }

    public int getMode() {
        return mode;
    }

    public int checkThreshold() {
        return thresholdCheck ? 1 : 0;
    }
}
