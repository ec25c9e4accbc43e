/*
 * Shows a popup picker over a tree of items inside the shared picker base layout, then sets up its
 * title, message and buttons. After the base class builds its views, the private initView finds
 * the title bar, title text, confirm button and divider. It fills in any title and message, then
 * picks one of two looks from the global picker config. Every confirm control reports the
 * selection and closes the popup, and every cancel control only closes it.
 */
package com.didi.sdk.view.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.view.TimePickerMode;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import app.config.UiConfig;

public class SimplePickerV1<T extends PickerItem> extends PickerBaseTree<T> {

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
        // Runs after the base class's initView, because the overload reads mRootView and attaches
        // mPickerLayout, both fields of the base class.
        initView(mRootView);
    }

    private void initView(View root) {
        mTitleBar = root.findViewById(R.id.picker_title_bar);
        final TextView timePickerTitleV2 = root.findViewById(R.id.common_picker_title);
        final View pickerLayout = root.findViewById(R.id.picker_layout);
        final View dividerView = root.findViewById(R.id.divider_line);
        // The title goes to both the title bar and the standalone title text, so whichever one the
        // mode below shows has it.
        if (mTitle != null) {
            mTitleBar.setTitle(mTitle.toString());
            timePickerTitleV2.setText(mTitle.toString());
        }
        // A null or empty message leaves the title bar's message untouched.
        if (!TextUtils.isEmpty(mMessage)) {
            mTitleBar.setMessage(mMessage);
        }
        mTitleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAndDismiss();
            }

        });
        // The reset icon closes the picker without reporting a selection.
        root.findViewById(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView confirmButton =  root.findViewById(R.id.confirm_button);
        // In Global mode the title bar is hidden and the bottom confirm button and divider are
        // shown. Any other mode does the reverse, so only one confirm control is visible at a
        // time.
        if (UiConfig.getInstance().getPickerConfig().getTimePickerMode() == TimePickerMode.Global) {
            mTitleBar.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            pickerLayout.setBackgroundResource(R.drawable.one_kind_big_pop_bg);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            pickerLayout.setBackgroundResource(R.drawable.common_rect_bg_top_round);
        }
        // Looks up the same confirm button again, so the bottom button confirms just as the title
        // bar's right action does.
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
        // The picker wheels built by the base class are placed into this container last.
        final FrameLayout pickerParent = root.findViewById(R.id.picker_container);
        pickerParent.addView(mPickerLayout);
    }


    /**
     * The selection is reported before the popup is dismissed.
     */
    private void confirmAndDismiss() {
        confirmSelectAndCallback();
        dismiss();
    }
}
