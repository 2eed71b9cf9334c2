package androidx.fragment.app;

import static org.junit.Assert.*;

import android.app.Application;

import app.solver.LinearSystem;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.MessagingRpc;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.TokenRequest;

/** The kinds LinearSystem carries (in this package for the fragment store's internals). */
@RunWith(RobolectricTestRunner.class)
public class LinearSystemKindsTest {
    @Test
    public void fragmentStoreKeepsAddedAndActiveFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        FragmentStateManager state = activity.getSupportFragmentManager().getFragmentStore().getFragmentStateManager(fragment.mWho);

        LinearSystem store = new LinearSystem(1);
        store.addFragment(fragment);
        assertThrows(IllegalStateException.class, () -> store.addFragment(fragment));
        assertEquals(Arrays.asList(fragment), store.copyAddedFragments());
        store.addActive(state);
        assertSame(fragment, store.getFragment(fragment.mWho));
        assertSame(fragment, store.findFragment(fragment.mWho));
        store.removeActive(state);
        assertNull(store.getFragment(fragment.mWho));
        assertEquals(Arrays.asList((Fragment) null), store.getFragments());
        assertTrue(store.getActiveFragments().isEmpty());
        store.removeNullValues();
        assertTrue(store.getFragments().isEmpty());
    }

    @Test
    public void tokenRequestsForOnePairAreSharedUntilDone() throws Exception {
        CountDownLatch busy = new CountDownLatch(1);
        TokenRequest.deduplicator.executor.execute(() -> {
            try { busy.await(); } catch (InterruptedException ignored) { }
        });
        LinearSystem fetch = new LinearSystem(null, "sender", "*", 0);
        Task first = (Task) fetch.then(null);
        assertSame(first, fetch.then(null));
        busy.countDown();
        // no instance id here, so the library call fails and the shared request ends
        for (int i = 0; i < 500 && !(first.isComplete() && TokenRequest.deduplicator.cache.isEmpty()); i++) Thread.sleep(10);
        assertFalse(first.isSuccessful());
        assertTrue(TokenRequest.deduplicator.cache.isEmpty());
        assertNotSame(first, fetch.then(null));
    }

    @Test
    public void finishedRpcDropsItsPendingKeyAndTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        MessagingRpc rpc = new MessagingRpc(app);
        rpc.pending.put("7", new Object());
        ScheduledFuture<?> timeout = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        LinearSystem cleanup = new LinearSystem(rpc, "7", null, 0);
        cleanup.tertiary = timeout;
        cleanup.onComplete(Tasks.forResult(null));
        assertFalse(rpc.pending.containsKey("7"));
        assertTrue(timeout.isCancelled());
    }
}
