package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import e.n_2;

import g3.b_2;

import s2.m0_2;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {

  public static final Api<TelemetryLoggingOptions> telemetryApi;

  static {
    Api.ClientKey<TelemetryConnection> factory = new Api.ClientKey<>();
    TelemetryClientBuilder builder = new TelemetryClientBuilder();
    telemetryApi = new Api<>("ClientTelemetry.API", builder, factory);
  }

  public TelemetryClient(Context context) {
    super(context, telemetryApi, TelemetryLoggingOptions.q, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public final Task log(final TelemetryData telemetryData) {
    TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
    Feature[] features = {b_2.a};
    builder.a = new n_2(4, telemetryData);
    return c(2, new m0_2(builder, features, false));
  }
}
