/*
 * Turns raw touch events on a view into four swipe callbacks that subclasses override; the base
 * versions do nothing. onTouch passes each event to a GestureDetector, whose listener picks a
 * fling's dominant axis and calls the matching callback.
 */
package infinity.vk.com.emotion_expressyourself;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context mContext) {
        gestureDetector = new GestureDetector(mContext,new SwipeGestureListener());
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is required, or the detector drops the rest of the gesture
            // and onFling never runs.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();

                // The larger displacement picks the axis, and the fling must then move more than
                // 100 pixels and go faster than 100 pixels per second on that axis. For example,
                // dx -150, dy 40 and vx -800 call onSwipeLeft.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (Math.abs(distanceX) > 100 && Math.abs(velocityX) > 100) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                } else if (Math.abs(distanceY)>100&&Math.abs(velocityY)>100) {
                    if (distanceY > 0)
                        onSwipeDown();
                    else
                        onSwipeUp();

                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
