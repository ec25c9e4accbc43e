package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating window's gesture handler turns the view's touches into the callback's gestures and
 * keeps the touches for itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewGestureHandlerTest {

    @Test
    public void doubleTapReachesTheCallbackAndTouchesAreConsumed() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> gestures = new ArrayList<>();
        new ViewGestureHandler<>(view, new ViewGestureCallback() {
            @Override
            public void onFling() {
                gestures.add("fling");
            }

            @Override
            public void onScaleEnd() {
                gestures.add("scale");
            }

            @Override
            public void onSingleTapConfirmed() {
                gestures.add("tap");
            }

            @Override
            public void onDoubleTap() {
                gestures.add("double");
            }
        }).attach();

        long t = SystemClock.uptimeMillis();
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0)));
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        assertEquals(List.of("double"), gestures);
    }
}
