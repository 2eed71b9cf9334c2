package analysis;

import java.util.EnumSet;

/** What the quality analysis found in a frame. */
public final class AnalysisResult {
    public enum Flag { VALID, STABLE, FOCUSED, DARK, LIT }

    public enum EventType {
        FOUR_CORNER_CONFIDENCE, HORIZONTAL_MIN_FILL, MIN_BRIGHTNESS, MAX_BRIGHTNESS, SKEW_ANGLE, SHARPNESS,
        MIN_PADDING, ROTATION_ANGLE, LOW_CONTRAST, BUSY_BACKGROUND, WRONG_DOC, GLARE
    }

    public final EnumSet<Flag> flags;

    public AnalysisResult(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public boolean has(Flag flag) {
        return flags.contains(flag);
    }
}
