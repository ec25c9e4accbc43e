package login.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didi.unifylogin.view.R;

/**
 * The guide shown over the face sign-in screen before the face is captured: how to hold the
 * phone. A touch outside it closes it.
 */
public final class FaceGuide {

    private FaceGuide() {
    }

    public static PopupWindow show(Context context, View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return null;
        }
        TextView guide = new TextView(context);
        guide.setText(R.string.login_face_guide);
        guide.setTextColor(Color.WHITE);
        guide.setBackgroundColor(0xCC212121);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        guide.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(guide, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popup;
    }
}
