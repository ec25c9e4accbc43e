/*
 * Shows a dialog holding one button that displays a message and runs a click listener. setMessage
 * and setOnClickListener only store their values; createContentView copies them onto the button,
 * so both must be called before the content view is created.
 */
package com.didi.sdk.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

/**
 * LongPressDialog 长按弹窗的样式：一个按钮显示一段文字，点击按钮响应点击事件
 */
public class LongPressDialog extends AlertDialogBase {
    private Button button;
    private View.OnClickListener clickListener;
    private View contentView;
    private String message;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        contentView = inflater.inflate(R.layout.one_line_button_longpress_text_popup, container);
        button = contentView.findViewById(R.id.didi_button_longpress_button);
        button.setText(message);
        // With a null listener, clicks on the button do nothing.
        button.setOnClickListener(clickListener);
        return contentView;
    }

    /**
     * This takes effect only if it is called before createContentView.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
