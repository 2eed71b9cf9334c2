package app.camera2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import app.model.SessionSettings;
import app.widget.broadcast.CaptureBroadcasts;
import camera.preview.FrameListener;

/** The camera preview surface: hands its holder to the camera and each preview frame to frameProcessor. */
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public final CameraController controller;
    public final SessionSettings settings;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FrameListener frameProcessor;

    public CameraPreview(Context context, CameraController controller, SessionSettings settings) {
        super(context);
        this.controller = controller;
        this.settings = settings;
        getHolder().addCallback(this);
    }

    public void onPreviewFrame(byte[] data) {
        CameraParameters params = controller.getParameters();
        if (frameProcessor != null && data != null && params != null && params.previewSize != null) {
            frameProcessor.handlePreviewFrame(data, ImageFormat.NV21, params.previewSize.width,
                    params.previewSize.height, controller.camera.getOrientation(), 0);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            controller.camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            return;
        }
        CaptureBroadcasts.sendCommand(getContext(), 20009);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
