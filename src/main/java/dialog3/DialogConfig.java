package dialog3;

import android.view.View;

/**
 * Plain holder with public, unchecked fields; any of them may be left null by the caller.
 */
public class DialogConfig {

    public String title;
    public String content;
    public String confirmText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

}
