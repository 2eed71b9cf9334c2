package app.config;

import com.squareup.otto.Bus;

import app.http.Response;
import app.http.ResponseCallback;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The app's event bus as the screens use it: an object registers at most once, and
 * unregistering one that is not registered does nothing.
 */
public final class AppEventBus implements ResponseCallback {
    public final Bus bus;
    public final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public AppEventBus(Bus bus) {
        this.bus = bus;
    }

    public void register(Object subscriber) {
        if (registered.add(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (registered.remove(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    /** An API result goes out on the bus as its own type. */
    @Override
    public void onComplete(Response response) {
        post(response);
    }
}
