/*
 * Inline view form of the rematch message: every constructor inflates its layout into itself, and
 * callers fill the countdown, title and content through setData.
 */
package com.didi.gsui.orderflow.rematchorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.didiglobal.driver.R;

import com.didiglobal.driver.util.ViewTextUtils;

public class OrderRematchMessageView extends RelativeLayout {

    private TextView countdownView;
    private TextView titleView;
    private TextView contentView;

    public OrderRematchMessageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), 2131493541, this);

        countdownView = findViewById(2131301846);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    @SuppressLint("DefaultLocale")
    public void setData(int messageTime, String messageTitle, String messageContent) {
        // A blank title skips the whole update, so countdown and content keep their previous text
        // even when new values are passed.
        if (ViewTextUtils.isBlank(messageTitle)) {
            return;
        }
        // The seconds become text such as "5s" for 5; no timer is started here.
        countdownView.setText(String.format("%ds", messageTime));
        titleView.setText(messageTitle);
        contentView.setText(messageContent);
    }

    public OrderRematchMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderRematchMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
