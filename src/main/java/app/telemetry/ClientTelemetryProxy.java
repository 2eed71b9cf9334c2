package app.telemetry;

import android.os.IBinder;

public final class ClientTelemetryProxy extends d3.a_2 {

  public ClientTelemetryProxy(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
  }
}
