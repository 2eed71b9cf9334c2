package config;

import android.content.Context;

import androidx.collection.ArrayMap;

/** The cloud-messaging request channel's state: its context and the requests awaiting a reply by id. */
public class MessagingRpc {
    public static int counter;
    public final Context context;
    public final ArrayMap<String, Object> pending = new ArrayMap<>();

    public MessagingRpc(Context context) {
        this.context = context;
    }
}
