package app.pool;

import static org.junit.Assert.*;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.cache.CacheTag;
import app.cache.ItemComparator;
import app.iqa.KeyedItem;
import app.order.DescendingOrder;
import app.order.AscendingOrder;
import app.proxy.NoProxySelector;
import app.reflect.TypeToken;

public class LibraryCopiesTest {
    static final class Item implements KeyedItem {
        final Integer key;
        Item(Integer key) { this.key = key; }
    }

    @Test
    public void poolKeepsReleasedInstancesUpToItsSize() {
        SynchronizedPool<Object> pool = new SynchronizedPool<>(1);
        Object first = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(first));
        assertFalse(pool.release(new Object()));
        assertSame(first, pool.acquire());
    }

    @Test
    public void proxySelectorGoesDirect() {
        assertEquals(Arrays.asList(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI.create("http://h/")));
        try {
            NoProxySelector.INSTANCE.select(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void comparatorsOrderAndReverse() {
        List<Integer> values = new ArrayList<>(Arrays.asList(2, 3, 1));
        values.sort(AscendingOrder.ASCENDING);
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort((java.util.Comparator) AscendingOrder.ASCENDING.reversed());
        assertEquals(Arrays.asList(3, 2, 1), values);
        assertSame(AscendingOrder.ASCENDING, DescendingOrder.DESCENDING.reversed());
        try {
            DescendingOrder.DESCENDING.compare(null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
        List<Item> items = new ArrayList<>(Arrays.asList(new Item(2), new Item(null), new Item(1)));
        items.sort(new ItemComparator<Item>(item -> ((Item) item).key));
        assertEquals(Arrays.asList(null, 1, 2), Arrays.asList(items.get(0).key, items.get(1).key, items.get(2).key));
    }

    @Test
    public void typeTokenAndTagValues() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() { };
        assertEquals(List.class, token.rawType);
        assertEquals(token, new TypeToken<Object>(token.type));
        assertEquals("java.util.List<java.lang.String>", token.toString());
        assertEquals(new CacheTag("a", 1, "t"), new CacheTag("a", 1, "t"));
        assertEquals(new CacheTag("a", 1, "t").hashCode(), new CacheTag("a", 1, "t").hashCode());
        assertNotEquals(new CacheTag("a", 1, "t"), new CacheTag("a", 2, "t"));
    }
}
