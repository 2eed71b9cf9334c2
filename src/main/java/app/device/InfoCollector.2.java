package app.device;

import android.content.Context;

import androidx.lifecycle.n_2;

public interface InfoCollector
{
    String key();
    void collect(Context context, n_2 output);
}
