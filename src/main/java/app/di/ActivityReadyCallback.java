package app.di;

import com.lanteza.MainActivity;

public interface ActivityReadyCallback {
    void onActivityReady(MainActivity activity);
}
