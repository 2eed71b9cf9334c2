// Stand-in for the Dynatrace agent's instrumentation hooks (com.dynatrace.android.callback.Callback):
// click hooks open and close a user action, start-up marks the agent running, connection hooks pass through.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayDeque;

public final class Callback {
    public static Application application;
    private static final ArrayDeque<DTXAction> clicks = new ArrayDeque<>();

    public static void onCreate(Application app) {
        application = app;
    }

    public static void onClick_enter(View view) {
        clicks.push(Dynatrace.enterAction("click " + view.getId()));
    }

    public static void onClick_exit() {
        DTXAction action = clicks.poll();
        if (action != null) {
            action.leaveAction();
        }
    }

    public static void openConnection(URLConnection connection) {
    }

    public static OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
