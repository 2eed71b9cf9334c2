/*
 * Play services client that binds to the client telemetry service. The GmsClient base uses the
 * start action and descriptor returned here. It then calls createServiceInterface to wrap the
 * returned binder in the ClientTelemetryProxy that TelemetryClient.log casts to. The stored
 * options feed getGetServiceRequestExtraArgs on each service request.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.internal.base.zad;

public final class TelemetryConnection extends GmsClient {

  public final TelemetryLoggingOptions options;

  public TelemetryConnection(Context context, Looper looper, ClientSettings clientSettings,
      TelemetryLoggingOptions apiOptions, ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks,
        connectionFailedListener);
    // Kept for getGetServiceRequestExtraArgs, which reads only its api entry.
    this.options = apiOptions;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    ClientTelemetryProxy proxy;

    // A null binder yields a null interface.
    if (binder == null) {
      proxy = null;
    }
    else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      // queryLocalInterface returns a local object when the service lives in this process. That
      // object is reused only if it is already a ClientTelemetryProxy; otherwise the binder is
      // wrapped in a new proxy.
      if (iInterface instanceof ClientTelemetryProxy) {
        proxy = (ClientTelemetryProxy)iInterface;
      }
      else {
        proxy = new ClientTelemetryProxy(binder);
      }
    }

    return proxy;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return zad.zab;
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    TelemetryLoggingOptions options = this.options;
    Bundle bundle = new Bundle();
    // Only the api entry is forwarded, and only when it is set; otherwise the bundle stays empty.
    String apiName = options.zaa().getString("api");
    if (apiName != null) {
      bundle.putString("api", apiName);
    }

    return bundle;
  }

  @Override
  public final String getServiceDescriptor() {
    // The same descriptor string is used by ClientTelemetryProxy and by createServiceInterface's
    // local lookup.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }
}
