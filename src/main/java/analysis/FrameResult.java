package analysis;

/** Outcome of analysing one frame: 0 analysed and saved, other codes tell why not. */
public final class FrameResult {
    public final int code;

    public FrameResult(int code) {
        this.code = code;
    }
}
