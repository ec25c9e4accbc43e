package com.didi.ui.imview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The unread chat messages badge beside a passenger's chat button: the count, shown only while
 * there is one.
 */
public class IMMessageView extends TextView {

    public IMMessageView(Context context) {
        super(context);
    }

    public IMMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewData(long count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The page is going: the badge is hidden. */
    public void release() {
        setVisibility(View.GONE);
    }
}
