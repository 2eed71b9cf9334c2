/*
 * Lets a dialog react to touches outside its content view. The listener stores an offset from a
 * rectangle and, on each touch, shifts the content view's bounds by it; a touch outside those
 * bounds goes to the dialog as an outside event, and a touch inside is left to normal handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touch events that land outside the dialog content to the dialog
 * as {@link MotionEvent#ACTION_OUTSIDE} events.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    
    public final Dialog dialog;
    
    public final int left;
    
    public final int top;

    /**
     * Only outRect's left and top are kept, as offsets for the hit test in onTouch.
     */
    public DialogTouchListener(Dialog dialog, Rect outRect) {

        this.dialog = dialog;
        this.left = outRect.left;
        this.top = outRect.top;
        final Context context = dialog.getContext();
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        View content = v.findViewById(android.R.id.content);
        // Example: left 10, content left 5 and width 100 give a hit range of 15 to 115 on x, so a
        // touch at x 120 counts as outside. The view must contain android.R.id.content.
        int left = this.left + content.getLeft();
        int right = left + content.getWidth();
        int top = this.top + content.getTop();
        int bottom = top + content.getHeight();
        RectF hitRect = new RectF(left, top, right, bottom);
        if (!hitRect.contains(event.getX(), event.getY())) {
            // The action is changed on a copy, so the original event stays unchanged for other
            // handlers.
            MotionEvent copy = MotionEvent.obtain(event);
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
            v.performClick();
            return dialog.onTouchEvent(copy);
        } else {
            return false;
        }
    }
}
