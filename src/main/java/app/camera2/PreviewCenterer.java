/*
 * Runnable that gives a CameraPreview's surface buffer and its layout box the same size, and
 * centres the view when its parent is a RelativeLayout or FrameLayout.
 */
package app.camera2;

import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class PreviewCenterer implements Runnable {

    public final CameraPreview view;
    public final Size size;

    public PreviewCenterer(CameraPreview view, Size size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public final void run() {
        SurfaceHolder holder = this.view.getHolder();

        holder.setFixedSize(this.size.width, this.size.height);

        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        // Other layout parameter types are only resized; setLayoutParams at the end applies the
        // change and requests a new layout.
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)lp).gravity = Gravity.CENTER;
        }
        lp.width = this.size.width;
        lp.height = this.size.height;
        this.view.setLayoutParams(lp);
    }
}
