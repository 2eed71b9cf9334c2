/*
 * Binder proxy for the client telemetry service: log writes a TelemetryData into a parcel obtained
 * from the base class and sends it with the first transaction code.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryProxy extends com.google.android.gms.internal.base.zaa {

  public ClientTelemetryProxy(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }

  // The service's one call: the telemetry data, sent one-way.
  public final void log(TelemetryData data) throws RemoteException {
    Parcel parcel = zaa();
    // Following the AIDL convention, a 1 marks a non-null Parcelable before its fields are
    // written.
    parcel.writeInt(1);
    data.writeToParcel(parcel, 0);
    zad(IBinder.FIRST_CALL_TRANSACTION, parcel);
  }
}
