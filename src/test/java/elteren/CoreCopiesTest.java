package elteren;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.LocaleList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreCopiesTest {
    @Test
    public void cancelSignalsOnceAndLateListenersHearIt() {
        CancellationHelper helper = new CancellationHelper();
        AtomicInteger heard = new AtomicInteger();
        helper.setOnCancelListener(heard::incrementAndGet);
        helper.cancellationSignal = new android.os.CancellationSignal();
        helper.cancel();
        helper.cancel();
        assertEquals(1, heard.get());
        assertTrue(helper.cancellationSignal.isCanceled());
        helper.setOnCancelListener(heard::incrementAndGet);
        assertEquals(2, heard.get());
        helper.setOnCancelListener(null);
        assertNull(helper.cancelListener);
    }

    @Test
    public void localeWrappersCompareTheirLists() {
        LocaleList list = new LocaleList(Locale.FRANCE, Locale.US);
        LocaleListAdapter adapter = new LocaleListAdapter(list);
        assertEquals(Locale.FRANCE, adapter.get());
        assertEquals(new LocaleWrapper(adapter), new LocaleWrapper(new LocaleListAdapter(new LocaleList(Locale.FRANCE, Locale.US))));
        assertNotEquals(new LocaleWrapper(adapter), new LocaleWrapper(new LocaleListAdapter(new LocaleList(Locale.US))));
        assertEquals(list.toString(), new LocaleWrapper(adapter).toString());
    }
}
