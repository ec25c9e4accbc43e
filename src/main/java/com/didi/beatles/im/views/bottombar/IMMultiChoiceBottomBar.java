package com.didi.beatles.im.views.bottombar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.didiglobal.driver.R;

/**
 * The chat page's bar while messages are picked for a complaint: Cancel ends the picking, Report
 * goes on with the picked messages.
 */
public class IMMultiChoiceBottomBar extends IMBaseBottomBar {

    /** What the page does with the picking. */
    public interface ChoiceCallback {
        void onConfirm();

        void onCancel();
    }

    private ChoiceCallback choiceCallback;

    public IMMultiChoiceBottomBar(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(button(context, R.string.im_multi_choice_cancel, false),
                new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(button(context, R.string.im_multi_choice_confirm, true),
                new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Button button(Context context, int text, boolean confirm) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (choiceCallback != null) {
                if (confirm) {
                    choiceCallback.onConfirm();
                } else {
                    choiceCallback.onCancel();
                }
            }
        });
        return button;
    }

    public void setChoiceCallback(ChoiceCallback choiceCallback) {
        this.choiceCallback = choiceCallback;
    }
}
