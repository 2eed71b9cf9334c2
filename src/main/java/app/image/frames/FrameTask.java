/*
 * Runnable that hands itself to FrameAnimator.onFrameTick, which reposts this same instance for
 * each frame.
 */
package app.image.frames;

public final class FrameTask implements Runnable {
    public final FrameAnimator owner;

    public FrameTask(FrameAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onFrameTick(this);
    }
}
