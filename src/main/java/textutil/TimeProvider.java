package textutil;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * A text view's text as it shows in one line of the given width: cut with an ellipsis when it does
 * not fit, so that a caller can tell whether it was cut by comparing it with the text.
 */
public final class TimeProvider {

    private TimeProvider() {
    }

    public static String ellipsize(TextView textView, int width) {
        return TextUtils.ellipsize(textView.getText(), textView.getPaint(), width,
                TextUtils.TruncateAt.END).toString();
    }
}
