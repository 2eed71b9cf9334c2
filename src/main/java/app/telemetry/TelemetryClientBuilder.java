/*
 * Factory that ClientTelemetry.API uses to create its client. buildClient passes the context,
 * looper, settings, options and both connection listeners unchanged to a new TelemetryConnection,
 * which keeps the options for later service requests.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientBuilder
    extends Api.AbstractClientBuilder<TelemetryConnection, TelemetryLoggingOptions> {

  @Override
  public final TelemetryConnection buildClient(Context context, Looper looper,
      ClientSettings clientSettings, TelemetryLoggingOptions options,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener connectionFailedListener) {
    return new TelemetryConnection(context, looper, clientSettings, options, connectionCallbacks,
        connectionFailedListener);
  }
}
