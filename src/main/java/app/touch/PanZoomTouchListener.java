/*
 * Turns touch events into dragging and pinch-zooming of an image, keeping all shared state in the
 * ImageZoomController fields that it changes in place. ACTION_DOWN records a pivot, and each
 * single-pointer move scrolls by the distance from that pivot, clamped to the scrollable range. A
 * second pointer going down switches to zoom mode and records the baseline scale and finger
 * distance. Later moves derive a new scale from the change in that distance and call
 * applyTransform. Lifting a pointer returns to pan mode.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import strings.StringDecoder;

public final class PanZoomTouchListener implements View.OnTouchListener {
  public final ImageZoomController state;

  public PanZoomTouchListener(ImageZoomController zoom) {
    state = zoom;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    // getAction is compared unmasked, so a pointer-down or pointer-up for a third or later pointer
    // carries other index bits and falls through to the final catch-all branch.
    int action = e.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      state.pivotX = e.getX();
      state.pivotY = e.getY();
      return true;
    } else if (action == MotionEvent.ACTION_UP) {
      return true;
    } else if (action != MotionEvent.ACTION_MOVE) {
      if (action != MotionEvent.ACTION_POINTER_2_DOWN
          && action != MotionEvent.ACTION_POINTER_2_UP
          && action != MotionEvent.ACTION_POINTER_DOWN
          && action != MotionEvent.ACTION_POINTER_UP) {
        // A message for the unhandled action is built but not used.
        StringDecoder.decode("", 441);
        StringBuilder message = new StringBuilder();
        message.append(StringDecoder.decode("", 127));
        message.append(e.getAction());
        return true;
      } else {
        if (action == MotionEvent.ACTION_POINTER_2_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
          // initialScale and scaleOffset are the baseline for every later pinch ratio, and -1
          // marks the focal anchors as not yet set for this gesture.
          state.zoomEnabled = true;
          state.initialScale = state.scale;
          state.scaleOffset = ImageZoomController.pointerDistance(state, e);
          state.fixedWidth = -1;
          state.fixedHeight = -1;
        } else {
          // The pivot moves to the finger that stays down, so the next pan move does not jump by
          // the gap between the two fingers.
          if (e.getActionIndex() == 0 && e.getPointerCount() > 1) {
            state.pivotX = e.getX(1);
            state.pivotY = e.getY(1);
          } else if (e.getActionIndex() == 1 && e.getPointerCount() > 0) {
            state.pivotX = e.getX(0);
            state.pivotY = e.getY(0);
          }
          state.zoomEnabled = false;
        }

        return true;
      }
    } else if (!state.zoomEnabled) {
      // A finger moving left or up gives a positive offset and so a larger scroll.
      float pivotXOffset = state.pivotX - e.getX();
      float pivotYOffset = state.pivotY - e.getY();
      int panXInt = 0;
      int panYInt = 0;
      int contentWidth = (int) ((float) state.contentWidth * state.scale);
      int contentHeight = (int) ((float) state.contentHeight * state.scale);

      // Scrolling is kept between 0 and the overflow. With content 1500, view 1000, scrollX 450
      // and an offset of 80, scrollEnd is 530, which is over 500, so the pan is 50. An offset of
      // -500 instead gives a pan of -450, which stops at 0.
      if (contentWidth > state.getViewWidth()) {
        int contentWidthOffset = contentWidth - state.getViewWidth();
        int scrollOffset = state.imageView.getScrollX();
        int scrollEnd = (int) (pivotXOffset + (float) scrollOffset);
        if (scrollEnd > contentWidthOffset) {
          panXInt = contentWidthOffset - scrollOffset;
        } else if (scrollEnd > 0) {
          panXInt = (int) pivotXOffset;
        } else {
          panXInt = -scrollOffset;
        }
      }

      if (contentHeight > state.getViewHeight()) {
        int contentHeightOffset = contentHeight - state.getViewHeight();
        int scrollOffset = state.imageView.getScrollY();
        int scrollEnd = (int) (pivotYOffset + (float) scrollOffset);
        if (scrollEnd > contentHeightOffset) {
          panYInt = contentHeightOffset - scrollOffset;
        } else if (scrollEnd > 0) {
          panYInt = (int) pivotYOffset;
        } else {
          panYInt = -scrollOffset;
        }
      }

      state.imageView.scrollBy(panXInt, panYInt);
      state.pivotX = e.getX();
      state.pivotY = e.getY();
      return true;
    } else {
      if (e.getPointerCount() >= 2) {
        // On the first zoom move while the scaled content is at least as wide as the view, the
        // midpoint of the two fingers becomes a content coordinate: (scrollX + midpoint) / scale.
        if (state.scale * (float) state.contentWidth >= (float) state.getViewWidth()) {
          if (state.fixedWidth == -1 && e.getPointerCount() > 1) {
            state.widthLimit = (int) ((e.getX(0) + e.getX(1)) / 2.0F);
            state.fixedWidth =
                (int) ((float) (state.imageView.getScrollX() + state.widthLimit) / state.scale);
          }
        } else {
          state.fixedWidth = -1;
        }

        if (state.scale * (float) state.contentHeight >= (float) state.getViewHeight()) {
          if (state.fixedHeight == -1 && e.getPointerCount() > 1) {
            state.heightLimit = (int) ((e.getY(0) + e.getY(1)) / 2.0F);
            state.fixedHeight =
                (int) ((float) (state.imageView.getScrollY() + state.heightLimit) / state.scale);
          }
        } else {
          state.fixedHeight = -1;
        }

        float pinchDistance = ImageZoomController.pointerDistance(state, e) - state.scaleOffset;
        // With swipeThreshold 200, a spread of 100 gives a scale of initial × 1.5, and a pinch of
        // 100 gives initial / 1.5.
        float pinchProgress = pinchDistance / state.swipeThreshold;

        float targetScale = state.initialScale;
        if (pinchProgress >= 0.0F) {
          targetScale = state.initialScale * (1.0F + pinchProgress);
        } else if (pinchProgress < 0.0F) {
          targetScale = state.initialScale / (1.0F - pinchProgress);
        }

        // Changes of 0.005 or less are skipped, so tiny jitter does not reapply the transform.
        if (Math.abs(state.scale - targetScale) > 0.005) {
          state.scale = targetScale;
          state.applyTransform();
        }

        return true;
      }

      // A zoom move with fewer than two pointers drops back to pan mode.
      state.zoomEnabled = false;
      return true;
    }
  }
}
