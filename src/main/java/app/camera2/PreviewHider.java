/*
 * Runnable that sets a CameraPreview to GONE, so it neither shows nor takes layout space.
 */
package app.camera2;

import android.view.View;

public final class PreviewHider implements Runnable {

    public final CameraPreview view;

    public PreviewHider(CameraPreview view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
