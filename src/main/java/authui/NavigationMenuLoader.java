package authui;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import app.errors.ListErrors;
import app.main.ApiServiceProvider;

/**
 * This class encapsulates the call to getNavigationMenu.
 *
 * Registers on the event bus, requests the navigation menu from the server
 * and posts the result to the bus so the listener can receive it.
 */
public final class NavigationMenuLoader {

    public final ApiServiceProvider menuClient;
    public final Bus eventBus;

    public NavigationMenuLoader(Bus eventBus, ApiServiceProvider menuClient){
        this.eventBus = eventBus;
        this.menuClient = menuClient;
    }

    public final void register(){
        Bus eventBus = this.eventBus;
        NavigationMenuLoader loader;
        if (Integer.parseInt("0") != 0) {
            loader = null;
        } else {
            eventBus.register(this);
            loader = this;
        }
        loader.menuClient.createAuthService().getNavigationMenu();
    }

    @Subscribe
    public  void onReceiveNavigationMenuResponse(ListErrors response) {
        ArrayList list = new ArrayList();
        if (response.isSuccessful()) {
            if (response.getResult() != null) {
                list = (ArrayList) response.getResult();
            }
        }
        Bus eventBus = this.eventBus;
        NavigationMenuLoader loader;
        if (Integer.parseInt("0") != 0) {
            loader = null;
        } else {
            eventBus.post(list);
            loader = this;
        }
        loader.eventBus.unregister(this);
    }
}
