package app.camera2;

/** Opens the camera on the engine's worker thread. */
public final class WorkerTask implements Runnable {
    public final CameraController controller;

    public WorkerTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.openCamera();
    }
}
