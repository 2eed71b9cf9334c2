// Stand-in for the Dynatrace agent's OkHttp instrumentation (com.dynatrace.android.callback.OkCallback):
// runs the call; the agent's timing report is left out.
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
