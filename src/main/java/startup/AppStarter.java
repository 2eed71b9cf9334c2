package startup;

import android.app.Application;

import core.CoreContext;

/** Attaches the core pieces to the running application. */
public final class AppStarter {
    public final void attach(Application application) {
        CoreContext.getInstance().context = application;
    }
}
