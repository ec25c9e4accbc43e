package style;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Styles the window of a screen that only passes the launch on: no title and a see-through
 * background, so nothing flashes before the next screen. Call before the activity's onCreate.
 */
public final class WindowStyler {

    private final Activity activity;

    public WindowStyler(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
