/*
 * Builds a picker whose FreePicker wheels sit between a header and a footer. The header holds a
 * title, a subtitle and a cancel button, and the footer holds a confirm button. initView inflates
 * both layouts and hands them to FreePicker before super.initView, so they get placed into its
 * slots. It then wires the buttons and applies the texts. Cancel closes the picker and then
 * notifies dismissCallback. Confirm reports the selection before closing.
 */
package com.didi.sdk.view.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.util.StringUtils2;

public class CommonSimplePicker extends FreePicker {

    private String title;
    private String subtitle;
    private String confirmText;

    private TextView subtitleView;
    private TextView titleView;
    private TextView confirmView;
    private PickerCallback dismissCallback;

    /**
     * When confirmText is empty, the button keeps the text from the footer layout.
     */
    private void updateConfirmText() {
        if (confirmView != null && !StringUtils2.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    /**
     * An empty subtitle hides the subtitle view completely rather than leaving a blank line in the
     * header.
     */
    private void updateSubtitle() {
        if (subtitleView != null) {
            if (!StringUtils2.isEmpty(subtitle)) {
                subtitleView.setText(subtitle);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    private void setTitle() {
        if (titleView != null && !StringUtils2.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected void initView() {
        View head = LayoutInflater.from(getContext()).inflate(R.layout.one_car_common_picker_head, null);
        // Head and bottom views must be registered before super.initView, because FreePicker adds
        // them to its containers only during that call.
        setHeadView(head);
        View bottom = LayoutInflater.from(getContext()).inflate(R.layout.one_car_common_picker_bottom, null);
        setBottomView(bottom);
        titleView = (TextView) head.findViewById(R.id.title);
        subtitleView = (TextView) head.findViewById(R.id.sub_title);
        confirmView = (TextView) bottom.findViewById(R.id.confirm);

        head.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelectAndCallback();
                dismiss();
            }
        });
        super.initView();
        setTitle();
        updateSubtitle();
        updateConfirmText();
    }

}
