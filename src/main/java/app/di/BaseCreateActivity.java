/*
 * Adds an onCreate that only delegates to the injectable base activity.
 */
package app.di;

import android.os.Bundle;

public abstract class BaseCreateActivity extends BaseInjectableActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
