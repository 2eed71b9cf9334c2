package app.di;

import com.lanteza.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
