package stdlib;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class KotlinPiecesTest {
    @Test
    public void versionPairResultAndLazy() {
        assertEquals("1.6.0", KotlinVersion.CURRENT.toString());
        assertEquals(0, KotlinVersion.CURRENT.compareTo(new KotlinVersion()));
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", null).hashCode(), new Pair<>("a", null).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertEquals("(a, 1)", new Pair<>("a", 1).toString());
        IllegalStateException failure = new IllegalStateException("x");
        assertTrue(Result.isFailure(new Result.Failure(failure)));
        assertFalse(Result.isFailure("value"));
        assertEquals("Failure(" + failure + ")", new Result.Failure(failure).toString());
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazyImpl<Integer> lazy = new SynchronizedLazyImpl<>(() -> calls.incrementAndGet() * 10);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(Integer.valueOf(10), lazy.getValue());
        assertEquals(Integer.valueOf(10), lazy.getValue());
        assertEquals("10", lazy.toString());
        assertEquals(1, calls.get());
    }
}
