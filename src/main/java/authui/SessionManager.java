package authui;

import java.util.ArrayList;

import app.errors.ListErrors;
import app.main.ApiServiceProvider;

/**
 * This class encapsulates the call to getNavigationMenu.
 *
 * Registers on the event bus, requests the navigation menu from the server
 * and posts the result to the bus so the listener can receive it.
 */
public final class SessionManager {

    public final ApiServiceProvider menuClient;
    public final e9.b_2 eventBus;

    public SessionManager(e9.b_2 eventBus, ApiServiceProvider menuClient){
        this.eventBus = eventBus;
        this.menuClient = menuClient;
    }

    public final void register(){
        e9.b_2 eventBus = this.eventBus;
        SessionManager manager;
        if (Integer.parseInt("0") != 0) {
            manager = null;
        } else {
            eventBus.d(this);
            manager = this;
        }
        manager.menuClient.createAuthService().getNavigationMenu();
    }

    @e9.h_2
    public  void onReceiveNavigationMenuResponse(ListErrors s) {
        ArrayList list = new ArrayList();
        if (s.isSuccessful()) {
            if (s.getResult() != null) {
                list = (ArrayList) s.getResult();
            }
        }
        e9.b_2 eventBus = this.eventBus;
        SessionManager manager;
        if (Integer.parseInt("0") != 0) {
            manager = null;
        } else {
            eventBus.c(list);
            manager = this;
        }
        manager.eventBus.f(this);
    }
}
