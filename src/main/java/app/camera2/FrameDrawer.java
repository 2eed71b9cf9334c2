/*
 * One tick of the asset frame loop: hands the provider's frameData to the preview target, draws
 * frameBitmap at the top-left of the surface, loads the next frame and reposts itself after the
 * same delay.
 */
package app.camera2;

import android.graphics.Canvas;

public final class FrameDrawer implements Runnable {
    public final AssetFrameProvider provider;
    public final int delay;

    public FrameDrawer(AssetFrameProvider provider, int delay) {
        this.provider = provider;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Once the preview target or surface holder is null the runnable does not repost, which
        // ends the loop.
        if (this.provider.previewTarget != null) {
            if (this.provider.surfaceHolder != null) {
                ((CameraPreview) this.provider.previewTarget).onPreviewFrame(this.provider.frameData);
                Canvas canvas = this.provider.surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawBitmap(this.provider.frameBitmap, 0.0F, 0.0F, null);
                    (Integer.parseInt("0") != 0 ? null : this.provider).surfaceHolder.unlockCanvasAndPost(canvas);
                }

                (Integer.parseInt("0") != 0 ? null : this.provider).loadNextFrame();
                this.provider.handler.postDelayed(Integer.parseInt("0") != 0 ? null : this, this.delay);
            }
        }
    }
}
