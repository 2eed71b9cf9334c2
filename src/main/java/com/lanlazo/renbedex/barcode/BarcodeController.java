package com.lanlazo.renbedex.barcode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import app.barcode.ScanSession;
import app.camera2.CameraPreview;
import app.payload.Attachment;
import camera.preview.FrameListener;

/** Scans each preview frame for a barcode; a found one is published with its frame. */
public final class BarcodeController implements FrameListener {
    public final CameraPreview preview;
    public final ScanSession session;
    public final JSONObject params;
    public final MutableLiveData<byte[]> finalFrameLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();

    public BarcodeController(CameraPreview preview, ScanSession session, JSONObject params) {
        this.preview = preview;
        this.session = session;
        this.params = params;
    }

    public void start() {
        preview.frameProcessor = this;
    }

    public void end() {
        if (preview.frameProcessor == this) {
            preview.frameProcessor = null;
        }
    }

    @Override
    public void handlePreviewFrame(byte[] frame, int format, int width, int height, int rotation, int previewFramerate) {
        Attachment result = session.scanFrame(frame, width, height);
        if (result.data != null) {
            end();
            resultLiveData.setValue(result);
            finalFrameLiveData.setValue(frame);
        }
    }

    @Override
    public void handleManuallyCapturedFrame(byte[] capturedImage, int captureSize, int format, int width, int height) {
        handlePreviewFrame(capturedImage, format, width, height, 0, 0);
    }
}
