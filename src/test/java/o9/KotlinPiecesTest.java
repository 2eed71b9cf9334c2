package o9;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class KotlinPiecesTest {
    @Test
    public void versionPairResultAndLazy() {
        assertEquals("1.6.0", a_2.t.toString());
        assertEquals(0, a_2.t.compareTo(new a_2()));
        assertEquals(new c_2<>("a", 1), new c_2<>("a", 1));
        assertEquals(new c_2<>("a", null).hashCode(), new c_2<>("a", null).hashCode());
        assertNotEquals(new c_2<>("a", 1), new c_2<>("a", 2));
        assertEquals("(a, 1)", new c_2<>("a", 1).toString());
        IllegalStateException failure = new IllegalStateException("x");
        assertTrue(d.a(new d.a_2(failure)));
        assertFalse(d.a("value"));
        assertEquals("Failure(" + failure + ")", new d.a_2(failure).toString());
        AtomicInteger calls = new AtomicInteger();
        e_2<Integer> lazy = new e_2<>(() -> calls.incrementAndGet() * 10);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(Integer.valueOf(10), lazy.getValue());
        assertEquals(Integer.valueOf(10), lazy.getValue());
        assertEquals("10", lazy.toString());
        assertEquals(1, calls.get());
    }
}
