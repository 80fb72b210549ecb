/*
 * Checks how SwipeTouchListener sorts a fling into one of four callbacks, using the activity
 * tests' fling helper on a bare View. Each callback appends its direction to swipes, so one string
 * shows both the order and the count of recognised swipes.
 */
package infinity.vk.com.emotion_expressyourself;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static infinity.vk.com.emotion_expressyourself.MainActivityTest.fling;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwipeTouchListenerTest {
    private final StringBuilder swipes = new StringBuilder();
    private View view;

    @Before
    public void listen() {
        view = new View(RuntimeEnvironment.getApplication());
        view.setOnTouchListener(new SwipeTouchListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSwipeUp() {
                swipes.append("up ");
            }
            @Override
            public void onSwipeDown() {
                swipes.append("down ");
            }
            @Override
            public void onSwipeLeft() {
                swipes.append("left ");
            }
            @Override
            public void onSwipeRight() {
                swipes.append("right ");
            }
        });
    }

    @Test
    public void longerAxisWins() {
        // The axis with the larger movement decides even when the other is close: 150 against 140
        // still reads as right. Screen y grows downward, so a negative dy is up.
        fling(view, -150, 40, 100);
        fling(view, 150, -140, 100);
        fling(view, 40, -150, 100);
        fling(view, -140, 150, 100);
        assertEquals("left right up down ", swipes.toString());
    }

    @Test
    public void tooShortOrTooSlowDoesNothing() {
        // 90 px in 20 ms is fast but too short; 150 px, long enough above, fails when spread over
        // 2000 ms at 75 px/s.
        fling(view, -90, 0, 20);
        fling(view, 0, 90, 20);
        fling(view, -150, 0, 2000);
        fling(view, 0, 150, 2000);
        assertEquals("", swipes.toString());
    }
}
