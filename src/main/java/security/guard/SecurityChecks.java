/*
 * Three device and app checks that ThreatReporter queries in order.
 */
package security.guard;

public interface SecurityChecks {

    boolean isDeviceRooted();
    boolean isAppTampered();
    boolean isDebuggerDetected();
}
