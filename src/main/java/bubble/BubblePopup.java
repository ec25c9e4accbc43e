package bubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.util.ScreenUtil;

/**
 * A text bubble shown over an anchor view (the home control bar's buttons). A touch on it calls
 * the listener given and, if asked, closes it.
 */
public class BubblePopup extends PopupWindow {

    private final TextView textView;

    public BubblePopup(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = (TextView) getContentView();
        int padding = ScreenUtil.dpToPx(10f);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(0xFFFFFFFF);
    }

    /**
     * The bubble's background, given as a colour resource.
     */
    public void setLayoutRes(int colorRes) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(ScreenUtil.dpToPx(8f));
        bg.setColor(ContextCompat.getColor(textView.getContext(), colorRes));
        textView.setBackground(bg);
    }

    public void setTouchListener(View.OnClickListener listener, boolean dismissOnTouch) {
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (dismissOnTouch) {
                dismiss();
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Shows the bubble above the anchor, its start edge on the anchor's, moved by x and y.
     */
    public void showAnchored(View anchor, int x, int y) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, x, y - anchor.getHeight() - textView.getMeasuredHeight());
    }

    public void showAnchoredAt(View anchor, int x, int y) {
        showAnchored(anchor, x, y);
    }
}
