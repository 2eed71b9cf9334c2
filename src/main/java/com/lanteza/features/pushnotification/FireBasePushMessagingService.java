/*
 * Receives Firebase Cloud Messaging callbacks for the app. onMessageReceived asks messageFilter
 * whether the app handles a message itself; accepted messages go to handleForegroundMessage, which
 * either forwards the data map to cardAppPush or, while ActivityState.isActive is false and
 * App.isReady is true, parks the message in messageQueue. Other messages go to showNotification,
 * which builds a system notification from the message's data map that opens MainActivity when
 * tapped. New registration tokens go to cardAppPush. The injected fields must be set before any
 * callback arrives.
 */
package com.lanteza.features.pushnotification;

import messaging.MessageFilter;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;

import app.di.App;

import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import java.util.Map;

import state.ActivityState;

import app.solver.LinearSystem;

import app.intent.MessageQueue;

import app.push.InjectedPushService;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import strings.StringDecoder;

public class FireBasePushMessagingService extends InjectedPushService {

    public MessageFilter messageFilter;
    public MessageQueue messageQueue;
    public LinearSystem cardAppPush;

    /**
     * Static, reading only the message and App.instance, which must already be set. The marker,
     * step and stage locals only steer branches: parseInt("0") is 0, so every test below takes the
     * branch that does the work, for example step 14, then stage 0 + 7 = 7, then serviceStage 0 +
     * 11 = 11.
     */
    public static void showNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(App.instance, MainActivity.class);
        int check = Integer.parseInt("0");
        String styleMarker = "0";
        int step;
        String marker;
        if (check != 0) {
            marker = "";
            intent = null;
            step = 11;
        } else {
            // If MainActivity is already in the task, the activities above it are cleared and this
            // intent is delivered to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            step = 14;
            marker = "0";
        }
        int styleStep = 12;
        App app;
        int stage;
        if (step != 0) {
            app = App.instance;
            marker = "0";
            stage = 0;
        } else {
            stage = step + 12;
            app = null;
        }
        int intentCheck = Integer.parseInt(marker);
        int iconStep = 7;
        PendingIntent pendingIntent;
        if (intentCheck != 0) {
            stage += 13;
            pendingIntent = null;
        } else {
            final int requestCodeIntent = 0;
            // FLAG_ONE_SHOT lets the PendingIntent be sent only once, and FLAG_IMMUTABLE stops
            // whoever sends it from changing the wrapped intent.
            pendingIntent = PendingIntent.getActivity(app, requestCodeIntent, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            stage += 7;
            marker = "0";
        }
        Uri notificationUri;
        int soundStage;
        if (stage != 0) {
            notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            marker = "0";
            soundStage = 0;
        } else {
            soundStage = stage + 11;
            pendingIntent = null;
            notificationUri = null;
        }
        int serviceStage;
        Context context;
        int keyBase;
        if (Integer.parseInt(marker) != 0) {
            serviceStage = soundStage + 11;
            notificationUri = null;
            context = null;
            keyBase = 0;
        } else {
            context = App.instance;
            keyBase = 45;
            serviceStage = soundStage + 11;
        }
        int serviceKey;
        int serviceSeed;
        if (serviceStage != 0) {
            serviceKey = keyBase + 73;
            serviceSeed = StringDecoder.seed();
        } else {
            serviceSeed = 1;
            serviceKey = 1;
        }
        // On this path serviceKey is 45 + 73 = 118; the service name comes from
        // StringDecoder.decode, and the cast expects it to return a NotificationManager.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(serviceSeed * 3 % serviceSeed != 0 ? StringDecoder.encode("", 73) : "", serviceKey));
        int channelSeed;
        // Both the channel and the builder take their id from the pushnotification_channel_id
        // resource, so the notification is posted to the channel registered here. Registering an
        // id that already exists only updates its name, so doing it for every message keeps one
        // channel.
        NotificationChannel channel = new NotificationChannel(App.instance.getResources().getString(R.string.pushnotification_channel_id),
                StringDecoder.decode((channelSeed = StringDecoder.seed()) * 3 % channelSeed != 0 ? StringDecoder.decode("", 115) : "", 9),
                NotificationManager.IMPORTANCE_DEFAULT);

        if ((notificationManager != null)) {
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(App.instance, App.instance.getResources().getString(R.string.pushnotification_channel_id));
        String titleMarker;
        Resources resources;
        int titleRes;
        if (Integer.parseInt("0") != 0) {
            titleMarker = "";
            resources = null;
            titleRes = 1;
        } else {
            resources = App.instance.getResources();
            titleMarker = "0";
            titleRes = R.string.app_name;
            iconStep = 6;
        }
        int textStage;
        if (iconStep != 0) {
            notificationBuilder.setContentTitle(resources.getString(titleRes));
            titleMarker = "0";
            textStage = 0;
        } else {
            textStage = iconStep + 11;
        }
        if (Integer.parseInt(titleMarker) != 0) {
            textStage += 13;
        } else {
            // Only the icon, title, text, style, sound and content intent are set, and they are
            // set on every path.
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_white);
            textStage += 12;
            titleMarker = "0";
        }

        Map<String, String> dataMap;
        int bodyKeyBase;
        // On this path bodyKeyBase becomes -32 and then -32 - 47 = -79, which is the key
        // StringDecoder.decode uses to produce the data-map key for the body text.
        if (textStage != 0) {
            dataMap = remoteMessage.getData();
            bodyKeyBase = -32;
            titleMarker = "0";
        } else {
            dataMap = null;
            bodyKeyBase = 0;
        }
        int bodySeed;
        if (Integer.parseInt(titleMarker) != 0) {
            bodyKeyBase = 1;
            bodySeed = 1;
        } else {
            bodyKeyBase -= 47;
            bodySeed = StringDecoder.seed();
        }
        String bodyKey = StringDecoder.decode(bodySeed * 2 % bodySeed != 0 ? StringDecoder.decode("", 32) : "", bodyKeyBase);
        int styleStage;
        if (Integer.parseInt("0") != 0) {
            styleStage = 4;
            styleMarker = "";
        } else {
            // getOrDefault with a null default gives null when the data map lacks the key, which
            // leaves the collapsed text empty.
            notificationBuilder.setContentText(dataMap.getOrDefault(bodyKey, null));
            styleStage = 12;
        }

        NotificationCompat.BigTextStyle style;
        int bigTextStage;
        if (styleStage != 0) {
            style = new NotificationCompat.BigTextStyle();
            styleMarker = "0";
            bigTextStage = 0;
        } else {
            bigTextStage = styleStage + 6;
            style = null;
        }
        int keyDividend;
        Map<String, String> bigTextMap;
        if (Integer.parseInt(styleMarker) != 0) {
            bigTextStage += 9;
            keyDividend = 256;
            bigTextMap = null;
        } else {
            bigTextMap = remoteMessage.getData();
            bigTextStage += 12;
            keyDividend = 718;
        }
        int titleKeyBase;
        int titleSeed;
        if (bigTextStage != 0) {
            // Integer division: 718 / 145 = 4, the key for the decoded data-map key of the
            // expanded text.
            titleKeyBase = keyDividend / 145;
            titleSeed = StringDecoder.seed();
        } else {
            titleKeyBase = 1;
            titleSeed = 1;
        }
        String titleKey = StringDecoder.decode(titleSeed * 3 % titleSeed != 0 ? StringDecoder.decode("", 88) : "", titleKeyBase);
        if (Integer.parseInt("0") == 0) {
            // Reads the same data map under a second key for the expanded BigTextStyle text; a
            // missing key gives null.
            CharSequence bigText = bigTextMap.getOrDefault(titleKey, null);
            style.bigText(bigText);
            styleStep = 9;
        }
        if (styleStep != 0) {
            notificationBuilder.setStyle(style);
            // Auto-cancel removes the notification from the shade once the user taps it.
            notificationBuilder.setAutoCancel(true);
        }
        notificationBuilder.setSound(notificationUri);
        notificationBuilder.setContentIntent(pendingIntent);
        if (notificationManager != null) {
            // The cast binds before %, so the id is the millisecond clock cut to an int and then
            // taken mod 10000, which can be negative, for example -9999 to 9999. Posting with an
            // id that is still shown replaces that notification.
            notificationManager.notify((int) System.currentTimeMillis() % 10000, notificationBuilder.build());
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // accepts decides the route: true sends the message to in-app handling, false posts a
        // system notification.
        if (messageFilter.accepts(remoteMessage)) {
            this.handleForegroundMessage(remoteMessage);

        }else {
            showNotification(remoteMessage);
        }

    }

    @Override
    public final void onNewToken(String token) {
        // Each refreshed registration token is handed to cardAppPush.updatePushToken.
        this.cardAppPush.updatePushToken(token);
    }

    /**
     * App.isReady must be true and ActivityState.isActive false for a message to be queued; in
     * every other case its data map goes to cardAppPush.forwardNotification.
     */
    public final void handleForegroundMessage(RemoteMessage remoteMessage) {
        boolean isAppInForeground = ActivityState.isActive;
        Application application;
        if (Integer.parseInt("0") != 0) {
            application = null;
            isAppInForeground = true;
        } else {
            application = getApplication();
        }
        // Throws ClassCastException if the Application is not an App.
        App app = (App) application;
        if (!isAppInForeground && App.isReady) {
            MessageQueue queue = messageQueue;
            int seed = StringDecoder.seed();
            StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 72), 5);
            // The queue applies its own filter. An accepted message overwrites any earlier
            // pendingIntent, and a rejected one is dropped without a notification.
            if (queue.messageFilter.accepts(remoteMessage)) {
                queue.pendingIntent = remoteMessage;
            }
        } else {
            this.cardAppPush.forwardNotification(remoteMessage.getData());
        }
    }
}
