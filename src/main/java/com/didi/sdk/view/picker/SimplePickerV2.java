/*
 * Shows the same popup item picker as the mode-switching variant, but always uses the global look.
 * The title bar is hidden, the bottom confirm button and divider are shown, and the large popup
 * background is applied. The base class's picker wheels are then added to the container.
 */
package com.didi.sdk.view.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

public class SimplePickerV2<T extends PickerItem> extends PickerBaseTree<T> {

    private CharSequence mTitle;
    private String mMessage;
    private CommonPopupTitleBar mTitleBar;

    @Override
    protected int getLayout() {
        return R.layout.common_picker_base;
    }

    @Override
    protected void initView() {
        super.initView();
        initView(mRootView);
    }

    private void initView(View root) {
        mTitleBar = root.findViewById(R.id.picker_title_bar);
        final TextView timePickerTitleV2 = root.findViewById(R.id.common_picker_title);
        final View pickerLayout = root.findViewById(R.id.picker_layout);
        final View dividerView = root.findViewById(R.id.divider_line);
        if (mTitle != null) {
            mTitleBar.setTitle(mTitle.toString());
            timePickerTitleV2.setText(mTitle.toString());
        }
        if (!TextUtils.isEmpty(mMessage)) {
            mTitleBar.setMessage(mMessage);
        }
        // The hidden title bar still gets confirm and cancel actions, so they match the visible
        // controls.
        mTitleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAndDismiss();
            }

        });
        final TextView confirmButton =  root.findViewById(R.id.confirm_button);
        // The reset icon only dismisses, so no selection is reported.
        root.findViewById(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The look is fixed here rather than read from the global picker config, so only the
        // bottom confirm button is visible.
        mTitleBar.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        pickerLayout.setBackgroundResource(R.drawable.one_kind_big_pop_bg);
        // Same button as confirmButton above; tapping it reports the selection, then closes.
        root.findViewById(R.id.confirm_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmAndDismiss();
                    }
                });

        mTitleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The base class's mPickerLayout must not already have a parent, because a view can belong
        // to only one parent.
        final FrameLayout pickerParent = root.findViewById(R.id.picker_container);
        pickerParent.addView(mPickerLayout);
    }


    /**
     * The callback runs first, while the picker still holds the chosen positions.
     */
    private void confirmAndDismiss() {
        confirmSelectAndCallback();
        dismiss();
    }
}
