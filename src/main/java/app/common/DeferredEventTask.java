/*
 * Runs a deferred screen-tracking step on MeasurementService with the arguments captured at
 * construction. It first begins the screen and records it. Then, if the SEND_FALLBACK_EVENT config
 * flag is on, it also records the fallback event against the primary one.
 */
package app.common;

import settings.ThreadGuard;

public final class DeferredEventTask implements Runnable {
    public final MeasurementService owner;
    public final ScreenEvent event;
    public final int index;
    public final long timestamp;
    public final boolean forceFlag;
    public final ScreenEvent fallbackEvent;

    public DeferredEventTask(MeasurementService owner, ScreenEvent event, int index, long timestamp, boolean forceFlag, ScreenEvent fallbackEvent) {
        this.owner = owner;
        this.event = event;
        this.index = index;
        this.timestamp = timestamp;
        this.forceFlag = forceFlag;
        this.fallbackEvent = fallbackEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // beginScreen runs before recordScreen, so the recording sees this event as the screen
        // that has just started.
        this.owner.beginScreen(this.event);
        // The fifth argument is always false for deferred tasks; only forceFlag varies between
        // instances.
        MeasurementService.recordScreen(this.owner, this.event, this.index, this.timestamp, false, this.forceFlag);
        ThreadGuard.check();
        // Checked with a null scope at run time rather than at construction, so the current config
        // value decides whether the fallback is sent.
        if (this.owner.container.config.getBoolean(null, Constants.SEND_FALLBACK_EVENT)) {
            MeasurementService.recordFallback(this.owner, this.event, this.fallbackEvent);
        }
    }
}
