package app.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.imaging.BitmapBytes;

/** A camera without hardware: its preview frames are images read from the app's assets. */
public class FramePreviewBase implements CameraDevice {
    public static final int FRONT = 101;

    public final WeakReference<Context> contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CameraConfig config = new DefaultCameraConfig();
    public final int frontRotation;
    public final int backRotation;
    public final boolean enableVideo;
    public final int imageWidth;
    public int side;
    public boolean opened;
    public boolean running;
    public int zoom;
    public int displayOrientation;
    public String framePath;
    public Object previewTarget;
    public SurfaceHolder surfaceHolder;
    public Bitmap frameBitmap;
    public byte[] frameData;
    public CameraParameters parameters = new CameraParameters();

    public FramePreviewBase(FragmentActivity owner, String folder, int frontRotation, int backRotation,
                            boolean enableVideo, int imageWidth) {
        this.contextRef = new WeakReference<>(owner);
        this.frontRotation = frontRotation;
        this.backRotation = backRotation;
        this.enableVideo = enableVideo;
        this.imageWidth = imageWidth;
        parameters.previewSize = config.getPreviewSize();
        parameters.pictureSize = config.getPictureSize();
        parameters.supportedPreviewSizes = Arrays.asList(config.getPreviewSize(), config.getPictureSize());
        parameters.supportedPictureSizes = parameters.supportedPreviewSizes;
    }

    /** Reads the frame at framePath into frameBitmap and its NV21 bytes into frameData; the preview takes its size. */
    public boolean loadNextFrame() {
        Context context = contextRef.get();
        if (framePath == null || context == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open(framePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return false;
            }
            if (imageWidth > 0 && bitmap.getWidth() != imageWidth) {
                bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, bitmap.getHeight() * imageWidth / bitmap.getWidth(), true);
            }
            frameBitmap = bitmap;
            frameData = BitmapBytes.toYuvBytes(bitmap);
            parameters.previewSize = new Size(bitmap.getWidth(), bitmap.getHeight());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void scheduleNextFrame() {
    }

    @Override
    public void open() {
        opened = true;
    }

    @Override
    public void close() {
        stopPreview();
        opened = false;
    }

    @Override
    public void release() {
        close();
    }

    @Override
    public boolean isOpen() {
        return opened;
    }

    @Override
    public boolean isPreviewing() {
        return running;
    }

    @Override
    public void setPreviewCallback(CameraPreview cameraPreview) {
        previewTarget = cameraPreview;
    }

    @Override
    public void addPreviewCallback(CameraPreview cameraPreview) {
        previewTarget = cameraPreview;
    }

    @Override
    public void setOneShotCallback(CameraPreview cameraPreview) {
        previewTarget = cameraPreview;
    }

    @Override
    public void startPreview() {
        running = true;
        loadNextFrame();
        scheduleNextFrame();
    }

    @Override
    public void stopPreview() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void takePicture(PictureCallback callback) {
        callback.onPictureTaken(frameData);
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public CameraParameters getParameters() {
        return parameters;
    }

    @Override
    public void setParameters(CameraParameters params) {
        parameters = params;
    }

    @Override
    public CameraConfig getCameraConfig() {
        return config;
    }

    @Override
    public void setZoom(int value) {
        zoom = Math.min(value, config.getMaxZoom());
    }

    @Override
    public int getZoom() {
        return zoom;
    }

    @Override
    public int getOrientation() {
        return side == FRONT ? frontRotation : backRotation;
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        displayOrientation = degrees;
    }

    @Override
    public void cancelAutoFocus() {
    }
}
