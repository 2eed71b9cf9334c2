package app.common;

import java.util.ArrayList;
import java.util.List;

/** The measurement screen service: the current screen and the screen events recorded so far. */
public final class MeasurementService {
    public final AppContainer container;
    public ScreenEvent current;
    public final List<ScreenEvent> recorded = new ArrayList<>();

    public MeasurementService(AppContainer container) {
        this.container = container;
    }

    public void beginScreen(ScreenEvent event) {
        current = event;
    }

    public static void recordScreen(MeasurementService service, ScreenEvent event, int index, long timestamp, boolean flag, boolean force) {
        service.recorded.add(event);
    }

    public static void recordFallback(MeasurementService service, ScreenEvent event, ScreenEvent fallback) {
        if (fallback != null) {
            service.recorded.add(fallback);
        }
    }
}
