/*
 * Wraps the TimePicker wheels with the same header and confirm footer as the simple picker. The
 * header holds a title, a subtitle and a cancel button, and the footer holds the confirm button.
 * Both are passed to the base class, then the base is initialised and the texts are applied.
 * Cancel closes the picker first and only then fires dismissCallback, if one is set. Confirm
 * delivers the current selection and then closes.
 */
package com.didi.sdk.view.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.util.StringUtils2;

public class CommonTimePicker extends TimePicker {

    private String title;
    private String subtitle;
    private String confirmText;

    private TextView subtitleView;
    private TextView titleView;
    private TextView confirmView;
    private PickerCallback dismissCallback;

    private void updateConfirmText() {
        if (confirmView != null && !StringUtils2.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    /**
     * With no subtitle the view is set to GONE, so the header shrinks to the title row.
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

    /**
     * An empty title leaves whatever text the header layout already shows.
     */
    private void setTitle() {
        if (titleView != null && !StringUtils2.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected void initView() {
        View head = LayoutInflater.from(getContext()).inflate(R.layout.one_car_common_picker_head, null);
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
