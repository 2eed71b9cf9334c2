/*
 * Entry point for logging TelemetryData through Google Play services. A static Api ties the name
 * ClientTelemetry.API to TelemetryClientBuilder, which the GoogleApi base uses to create a
 * TelemetryConnection. log then queues a best-effort write. That write calls the connection's
 * service proxy and completes its task with a null result.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.internal.base.zad;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {

  public static final Api<TelemetryLoggingOptions> telemetryApi;

  static {
    Api.ClientKey<TelemetryConnection> factory = new Api.ClientKey<>();
    TelemetryClientBuilder builder = new TelemetryClientBuilder();
    telemetryApi = new Api<>("ClientTelemetry.API", builder, factory);
  }

  public TelemetryClient(Context context) {
    super(context, telemetryApi, TelemetryLoggingOptions.zaa, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public final Task log(final TelemetryData telemetryData) {
    TaskApiCall.Builder builder = TaskApiCall.builder();
    Feature[] features = {zad.zaa};
    // The cast holds because TelemetryConnection.createServiceInterface returns a
    // ClientTelemetryProxy, or null when there is no binder.
    builder.run((client, source) -> {
      ((ClientTelemetryProxy) ((TelemetryConnection) client).getService()).log(telemetryData);
      ((TaskCompletionSource) source).setResult(null);
    });
    // The call requires the feature listed in features and does not auto-resolve it when the
    // service lacks it.
    return doBestEffortWrite(builder.setFeatures(features).setAutoResolveMissingFeatures(false).build());
  }
}
