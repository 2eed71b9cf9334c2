package app.touch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinchZoomTest {
    @Test
    public void fitsContentThenZoomsWithinLimitsAndPans() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView view = new ImageView(activity);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        ImageZoomController zoom = new ImageZoomController(view, activity);
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 200, 200);
        zoom.resetZoom();
        assertEquals(0.5f, zoom.scale, 1e-6); // 400x100 fits 200x200 at half size
        assertEquals(1.0f, zoom.maxScale, 1e-6);
        assertEquals(-75, view.getScrollY()); // centred vertically

        zoom.scale = 3f;
        zoom.applyTransform();
        assertEquals(1.0f, zoom.scale, 1e-6);
        assertEquals(100, view.getScrollX()); // centred: (400-200)/2
        PanZoomTouchListener touch = new PanZoomTouchListener(zoom);
        assertTrue(touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 50, 0));
        assertEquals(130, view.getScrollX());
    }
}
