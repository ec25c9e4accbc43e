/*
 * Acts as a layout-change listener. Only the bottom edges before and after each layout pass are
 * compared, and the scroll itself is handed to HandlerUtils instead of running inside the
 * callback.
 */
package login.ui;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.didi.sdk.util.HandlerUtils;

/*
 * Scrolls the ScrollView when the layout shrinks by more than a third of the screen height.
 */
public class KeyboardScrollListener implements View.OnLayoutChangeListener {

    private Context context;
    private ScrollView scrollView;
    private int screenHeight;
    private int threshold = 0;

    public KeyboardScrollListener(Context context,ScrollView scrollView,final int screenHeight) {
        this.context = context;
        this.scrollView = scrollView;
        this.screenHeight = screenHeight;
        // Uses integer division, e.g. a 1920-pixel screen gives 640.
        this.threshold = screenHeight / 3;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom on either side is skipped. For example, bottoms of 1800 and then 1000
        // shrink by 800, which is above 640, so the view scrolls to y=800.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > threshold)) {
            if (scrollView != null) {
                LoginLog.log("LoginLayoutChangeListener: scrollTo " + oldBottom + "-" + bottom);
                // Passed to HandlerUtils.postDelayed with a delay argument of 100.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, (oldBottom - bottom));
                    }
                }, 100);
            }
        }
    }

}
