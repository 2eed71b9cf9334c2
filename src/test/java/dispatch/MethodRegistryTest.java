package dispatch;

import static org.junit.Assert.*;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;
import org.junit.Test;

public class MethodRegistryTest {
    public static class Listener {
        @Subscribe public void onText(String text) { }
        @Subscribe public void onTextAgain(String text) { }
        @Produce public Integer count() { return 1; }
    }
    public static class TwoArgs { @Subscribe public void on(String a, String b) { } }
    public static class Hidden { @Subscribe void on(String a) { } }
    public static class TwoProducers { @Produce public Integer a() { return 1; } @Produce public Integer b() { return 2; } }

    @Test
    public void findsSubscribersAndProducersAndRejectsBadOnes() throws Exception {
        HashMap<Class<?>, Method> producers = new HashMap<>();
        HashMap<Class<?>, Set<Method>> subscribers = new HashMap<>();
        MethodRegistry.scanMethods(Listener.class, producers, subscribers);
        assertEquals(2, subscribers.get(String.class).size());
        assertEquals(Listener.class.getMethod("count"), producers.get(Integer.class));
        assertSame(subscribers, MethodRegistry.parameterHandlers.get(Listener.class));
        for (Class<?> bad : new Class<?>[] {TwoArgs.class, Hidden.class, TwoProducers.class}) {
            try { MethodRegistry.scanMethods(bad, new HashMap<>(), new HashMap<>()); fail(bad.getName()); } catch (IllegalArgumentException expected) { }
        }
    }
}
