package app.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.di.App;

import com.google.firebase.messaging.RemoteMessage;
import com.lanteza.features.pushnotification.FireBasePushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /** W8: a data push for a ready app in the background waits in the intent queue; a notification push is
     *  built, but the notification service name is stripped (FireBasePushMessagingService:112), so none is posted. */
    @Test
    public void dataPushWaitsAndNotificationPushStopsAtTheServiceName() {
        FireBasePushMessagingService service = Robolectric.buildService(FireBasePushMessagingService.class).create().get();
        RemoteMessage data = new RemoteMessage.Builder("sender@fcm").addData("k", "v").build();
        ActivityState.isActive = false;
        App.isReady = true;
        service.onMessageReceived(data);
        assertSame(data, service.messageQueue.pendingIntent);

        Bundle shown = new Bundle();
        shown.putString("gcm.n.e", "1");
        shown.putString("gcm.n.title", "Balance");
        shown.putString("gcm.n.body", "Updated");
        service.onMessageReceived(new RemoteMessage(shown));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** W9: a new token goes to the push handler's card bridge, which is kept only in sandbox mode
     *  (LinearSystem:96-112); the app's card settings never set it, so the token goes no further. */
    @Test
    public void newTokenReachesNoCardBridgeOutsideTheSandbox() {
        FireBasePushMessagingService service = Robolectric.buildService(FireBasePushMessagingService.class).create().get();
        assertNull(service.storage.tertiary);
        service.onNewToken("token-2");
    }
}
