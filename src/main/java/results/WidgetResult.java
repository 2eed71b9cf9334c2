package results;

/** Posted when a widget's configuration is saved. */
public final class WidgetResult {
    public final int appWidgetId;

    public WidgetResult(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }
}
