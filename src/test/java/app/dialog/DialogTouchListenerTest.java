package app.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTouchListenerTest {

    @Test
    public void touchOutsideTheInsetContentCancelsTheDialogTouchInsideDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        FrameLayout window = new FrameLayout(activity);
        View content = new View(activity);
        content.setId(android.R.id.content);
        window.addView(content);
        content.layout(0, 0, 100, 100);
        DialogTouchListener listener = new DialogTouchListener(dialog, new Rect(10, 20, 10, 20));

        assertFalse(listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 105, 115, 0)));
        assertTrue(dialog.isShowing());
        assertTrue(listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 105, 10, 0)));
        assertFalse(dialog.isShowing());
    }
}
