package data;

import android.os.Handler;
import android.os.Looper;

/** Owns the worker thread's handler that data refreshes run on. */
public final class DataController {
    public final Handler worker;
    public int refreshes;

    public DataController(Looper looper) {
        this.worker = new Handler(looper);
    }
}
