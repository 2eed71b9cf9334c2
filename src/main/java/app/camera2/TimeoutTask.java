package app.camera2;

/** Arms the engine's refresh timer when its delay has run out. */
public final class TimeoutTask implements Runnable {
    public final CameraController controller;

    public TimeoutTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.timerArmed = true;
    }
}
