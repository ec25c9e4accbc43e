/*
 * A non-cancelable dialog with a title, a message and two buttons, configured through chained
 * setters that only store values. onCreate runs when the dialog is first shown and reads those
 * values, so setters called after that do not update the views. An empty or null text leaves the
 * layout's own text in place.
 */
package app.util7;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String titleText, messageText;
    private String positiveText, negativeText;

    private View.OnClickListener positiveListener, negativeListener;

    private TextView titleView, messageView;
    private TextView positiveButton, negativeButton;

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener l) {
        negativeText = text;
        negativeListener = l;
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener l) {
        positiveText = text;
        positiveListener = l;
        return this;
    }

    /**
     * Routes a click by view id to the matching stored listener, and does nothing when that
     * listener is null.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positive_button) {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
        } else if (view.getId() == R.id.negative_button) {
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
        }
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDialog setMessage(String content) {
        messageText = content;
        return this;
    }

    /**
     * This overload takes a String and returns the dialog for chaining; it stores the text for the
     * dialog_title view rather than setting the window title.
     */
    public ConfirmDialog setTitle(String title) {
        titleText = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_transparent_corners_5);
        // 点击背景和按返回键都无效
        setCancelable(false);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // For example, a display 1080 pixels wide gives a dialog width of 864.
        p.width = (int) (size.x * 0.8); // 宽度为当前屏幕的80%
        getWindow().setAttributes(p);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        positiveButton = findViewById(R.id.positive_button);
        negativeButton = findViewById(R.id.negative_button);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }

        // The buttons get the caller's listeners directly, so a click does not dismiss the dialog
        // unless the listener does so; a null listener leaves its button doing nothing.
        positiveButton.setOnClickListener(positiveListener);
        negativeButton.setOnClickListener(negativeListener);
    }
}
