package app.dialog3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The plain dialog window the navigation tips are shown in: no title, and a clear window so the
 * content's own background shows.
 */
public class IoUtils extends android.app.Dialog {
    public IoUtils(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
