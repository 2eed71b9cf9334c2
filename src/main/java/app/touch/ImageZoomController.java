/*
 * Scales and scrolls an ImageView's content for pinch zoom, keeping the scale between minScale and
 * maxScale. The constructor reads the screen size and the drawable's intrinsic size, listens for
 * layout changes and installs a PanZoomTouchListener. applyTransform clamps the scale, sets the
 * image matrix and scrolls so the scaled content is centered or offset by the fixed point against
 * its limit. resetZoom fits the content and sets new zoom limits, and onLayoutChange calls it when
 * the current scale falls below the fit scale.
 */
package app.touch;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public final class ImageZoomController implements View.OnLayoutChangeListener {
    public ImageView imageView;
    public float swipeThreshold;
    /**
     * A fixedWidth or fixedHeight of -1 means that axis has no fixed point; contentWidth and
     * contentHeight stay zero if the view had no drawable at construction.
     */
    public int fixedWidth, fixedHeight, contentWidth, contentHeight, defaultWidth, defaultHeight, widthLimit, heightLimit;
    public float scale, appliedScale, minScale, maxScale, scaleOffset, initialScale, pivotX, pivotY;
    public Point screenSize;
    public boolean zoomEnabled;

    public ImageZoomController(ImageView imageView, FragmentActivity activity) {
        scale = 1.0f;
        appliedScale = 1.0f;
        swipeThreshold = 300.0f;
        zoomEnabled = false;
        initialScale = 1.0f;
        scaleOffset = 0.0f;
        minScale = 1.0f;
        maxScale = 5.0f;
        screenSize = new Point();
        this.imageView = imageView;
        imageView.addOnLayoutChangeListener(this);
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        defaultWidth = screenSize.x;
        defaultHeight = screenSize.y;
        fixedWidth = fixedHeight = -1;
        if (imageView.getDrawable() != null) {
            contentWidth = imageView.getDrawable().getIntrinsicWidth();
            contentHeight = imageView.getDrawable().getIntrinsicHeight();
        }
        // Threshold is the screen diagonal divided by 2.5, e.g. 1080x1920 gives about 2203 / 2.5 ≈
        // 881 pixels.
        swipeThreshold = ((float) Math.sqrt(screenSize.x * screenSize.x + screenSize.y * screenSize.y)) / 2.5f;
        imageView.setOnTouchListener(new PanZoomTouchListener(this));
    }

    /**
     * Falls back to the screen width while the view is still unmeasured and reports zero.
     */
    public final int getViewWidth() {
        return this.imageView.getMeasuredWidth() == 0 ? defaultWidth : this.imageView.getMeasuredWidth();
    }

    public final int getViewHeight() {
        return this.imageView.getMeasuredHeight() == 0 ? defaultHeight : this.imageView.getMeasuredHeight();
    }

    public final void applyTransform() {

        int scrollx;
        int scrolly;

        if ((double) this.scale < this.minScale)
            this.scale = (float) this.minScale;
        if ((double) this.scale > this.maxScale)
            this.scale = (float) this.maxScale;
        // Skips the matrix and scroll work when the clamped scale is the one already applied.
        if (this.appliedScale == this.scale)
            return;

        this.appliedScale = this.scale;

        int imageWidth = this.getViewWidth();
        int imageHeight = this.getViewHeight();

        float scaledPlainWidth = this.contentWidth * this.scale;
        float scaledPlainHeight = this.contentHeight * this.scale;

        Matrix matrix = new Matrix();
        matrix.setScale(this.scale, this.scale);
        this.imageView.setImageMatrix(matrix);

        // Without a fixed point the scaled content is centered in the view
        if (this.fixedWidth != -1) {
            scrollx = 0;

            // Scrolls the fixed point back inside the limit, e.g. fixedWidth 100, scale 3 and
            // widthLimit 200 give scrollx 100.
            if (this.fixedWidth * this.scale > (float) this.widthLimit)
                scrollx = (int) (this.fixedWidth * this.scale - this.widthLimit);

            // Keeps the view's right edge from passing the scaled content's right edge.
            if (scrollx + imageWidth > scaledPlainWidth)
                scrollx = (int) (scaledPlainWidth - imageWidth);
        } else
            scrollx = -(int) ((imageWidth - scaledPlainWidth) / 2);

        if (this.fixedHeight != -1) {
            scrolly = 0;

            if (this.fixedHeight * this.scale > (float) this.heightLimit)
                scrolly = (int) (this.fixedHeight * this.scale - this.heightLimit);

            if (scrolly + imageHeight > scaledPlainHeight)
                scrolly = (int) (scaledPlainHeight - imageHeight);
        } else
            scrolly = -(int) ((imageHeight - scaledPlainHeight) / 2);

        // Negative scroll values shift the content right or down, e.g. a 1080-wide view and
        // 500-wide scaled content give scrollx -290.
        this.imageView.scrollTo(scrollx, scrolly);
    }

    // Fits the content inside the view and centers it
    public final void resetZoom() {
        int imageWidth = this.getViewWidth();
        int imageHeight = this.getViewHeight();
        // The smaller ratio fits the whole content, e.g. a 1080x1920 view and 2160x1440 content
        // give 0.5, so minScale 0.5 and maxScale 1.0.
        float vRatio = (float) (imageHeight * 1) / this.contentHeight;
        float hRatio = (float) (imageWidth * 1) / this.contentWidth;
        this.scale = (hRatio > vRatio) ? vRatio : hRatio;
        this.minScale = this.scale;
        this.maxScale = this.scale * 2.0f;
        this.applyTransform();
        // applyTransform may return early when the scale is unchanged, so centering is computed
        // and applied here as well.
        imageWidth = this.getViewWidth();
        imageHeight = this.getViewHeight();
        int scaledWidth = (int) (this.scale * this.contentWidth);
        int scaledHeight = (int) (this.scale * this.contentHeight);
        int diw = (imageWidth * 1 - scaledWidth) / 2;
        int dih = (imageHeight * 1 - scaledHeight) / 2;
        this.imageView.scrollTo(-diw, -dih);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a scale below the fit ratio triggers a reset, so a zoomed-in scale survives layout
        // changes.
        if (this.scale < Math.min((float) (this.getViewWidth() * 1) / this.contentWidth, (float) (this.getViewHeight() * 1) / this.contentHeight))
            this.resetZoom();
    }

    public static float pointerDistance(ImageZoomController imageZoomController, MotionEvent motionEvent) {
        // Distance between the first two pointers; the event must contain a pointer at index 1.
        return (float) Math.sqrt((motionEvent.getX(0) - motionEvent.getX(1)) * (motionEvent.getX(0) - motionEvent.getX(1)) + (motionEvent.getY(0) - motionEvent.getY(1)) * (motionEvent.getY(0) - motionEvent.getY(1)));
    }

}
