package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.di.App;

@RunWith(RobolectricTestRunner.class)
public class MainUtilsTest {
    Context context = RuntimeEnvironment.getApplication();

    /** Millions, thousands, units and cents in order (the unit words are stripped). */
    @Test
    public void amountsAreSpokenInGroups() {
        assertEquals("123456789", NumberFormatter.formatAmount(1234567.89));
        assertEquals("2550", NumberFormatter.formatAmount(2005.5));
    }

    /** The widget/full formats come from resources; format and parse go through the given pattern. */
    @Test
    public void datesFormatAndParse() {
        new DateFormatter(context);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("1970-01-02", DateFormatter.format(new Date(86400000L), day));
        assertEquals(86400000L, DateFormatter.parse("1970-01-02", day).getTime());
        assertNull(DateFormatter.parse("not a date", day));
        assertEquals(new SimpleDateFormat("MMM d, h:mm a", Locale.US).format(new Date(0)), DateFormatter.formatWithWidgetFormat(new Date(0)));
    }

    /** A string written through the helper is read back; an int falls back to its default. */
    @Test
    public void preferencesRoundTrip() {
        PreferenceHelper.putStringPref(context, "k", "v");
        assertEquals("v", PreferenceHelper.getStringPref(context, "k", "d"));
        assertEquals(7, PreferenceHelper.getIntPref((App) context, "missing", 7));
    }

    /** EXIF orientation 6 turns the picture a quarter, 1 leaves it. */
    @Test
    public void bitmapsRotateByOrientation() {
        Bitmap wide = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        assertEquals(wide, BitmapUtils.rotateBitmap(wide, 1));
        Bitmap turned = BitmapUtils.rotateBitmap(wide, 6);
        assertEquals(10, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }

    /** The delegate announces the view as a button. */
    @Test
    public void accessibilityRoleIsButton() {
        View view = new View(context);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        new AccessibilityButtonDelegate().onInitializeAccessibilityNodeInfo(view, info);
        assertEquals(Button.class.getName(), info.getClassName());
    }
}
