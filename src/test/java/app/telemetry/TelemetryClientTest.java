package app.telemetry;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    interface Callbacks extends ConnectionCallbacks, OnConnectionFailedListener {
        default void onConnected(Bundle hint) {}
        default void onConnectionSuspended(int cause) {}
        default void onConnectionFailed(ConnectionResult result) {}
    }

    @Test
    public void connectionHandsTelemetryToTheService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(new TelemetryClient(context).log(new TelemetryData(3, null)));

        Callbacks callbacks = new Callbacks() {};
        TelemetryConnection connection = new TelemetryClientBuilder().buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), TelemetryLoggingOptions.zaa, callbacks, callbacks);
        assertNull(connection.createServiceInterface(null));
        assertFalse(connection.getGetServiceRequestExtraArgs().containsKey("api"));
        TelemetryData[] sent = new TelemetryData[1];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(connection.getServiceDescriptor());
                sent[0] = data.readInt() != 0 ? TelemetryData.CREATOR.createFromParcel(data) : null;
                return true;
            }
        };
        ClientTelemetryProxy proxy = (ClientTelemetryProxy) connection.createServiceInterface(service);
        assertSame(service, proxy.asBinder());
        proxy.log(new TelemetryData(7, null));
        assertEquals(7, sent[0].zaa());
        service.attachInterface(proxy, connection.getServiceDescriptor());
        assertSame(proxy, connection.createServiceInterface(service));
    }
}
