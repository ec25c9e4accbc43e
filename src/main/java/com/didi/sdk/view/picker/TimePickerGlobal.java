/*
 * Lets the user pick a day, hour and minute in the global popup style, built on TimePickerBase and
 * the shared picker base layout. adjustOptions adds a "schedule" entry at the top of the first
 * day's hour column, and the first day with that entry stands for "no specific time".
 * selectedTimeMillis maps wheel positions onto the current calendar from mTimeConfig. initView
 * hides the title bar and shows the bottom confirm button. Every confirm control calls
 * confirmSelectAndCallback then dismiss, and every cancel control only dismisses.
 */
package com.didi.sdk.view.picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import java.util.Calendar;
import java.util.List;

public class TimePickerGlobal extends TimePickerBase {

    private CommonPopupTitleBar mTitleBar;
    private CharSequence mTitle;
    private String mMessage;

    @Override
    protected int getLayout() {
        return R.layout.common_picker_base;
    }

    @Override
    protected int getPickerContainerId() {
        return R.id.picker_container;
    }

    @Override
    protected List<PickerNode<PickerLabel>> adjustOptions(List<PickerNode<PickerLabel>> src) {
        // The new entry is a leaf with no minute children. This expects src to hold at least one
        // day whose children list is not null.
        PickerNode<PickerLabel> hourNode = new PickerNode<>(new PickerLabel(getResources().getString(R.string.common_picker_schedule)));
        src.get(0).children.add(0, hourNode);
        return src;
    }

    @Override
    protected long selectedTimeMillis(Calendar c, List<PickerLabel> labels, int[] positions) {
        // Day 0 with the inserted entry at hour position 0 means "schedule", which is reported as
        // 0.
        if (positions.length > 1 && positions[0] == 0 && positions[1] == 0) {
            return 0;
        }
        // The passed calendar is ignored, and day offsets count from mTimeConfig's current
        // calendar. Example: position 2 lands two days after it, because no days are skipped or
        // offset here.
        Calendar cp = mTimeConfig.getCurrentCalendar();
        cp.add(Calendar.DAY_OF_MONTH, positions[0]);
        // Non-numeric labels leave the hour or minute as the current calendar had them.
        if (labels.size() > 1 && StringUtils2.isNumeric(labels.get(1).getText())) {
            cp.set(Calendar.HOUR_OF_DAY, Integer.valueOf(labels.get(1).getText()));
        }
        if (labels.size() > 2 && StringUtils2.isNumeric(labels.get(2).getText())) {
            cp.set(Calendar.MINUTE, Integer.valueOf(labels.get(2).getText()));
        }
        return cp.getTimeInMillis();
    }

    @Override
    protected void initView() {
        super.initView();
        initView(mRootView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike TimePicker, the minute column gets an empty pattern. Both margins are 25dp
        // converted to pixels.
        setStyleInner(new PickerStyle.StyleBuilder()
                .setWeights(2, 1, 1)
                .setLabels("", getString(R.string.common_day_from), getString(R.string.common_day_to))
                .setPatterns("", "^[0-9]*$", "")
                .setMargins(PickerBase.dp2px(this.getContext(), 25.0F), PickerBase.dp2px(this.getContext(), 25.0F))
                .build());
    }

    private void initView(View root) {
        mTitleBar = root.findViewById(R.id.picker_title_bar);
        final TextView timePickerTitleV2 = root.findViewById(R.id.common_picker_title);
        final View pickerLayout = root.findViewById(R.id.picker_layout);
        final View dividerView = root.findViewById(R.id.divider_line);
        // The title is copied to both title views, although only the standalone title text stays
        // visible below.
        if (mTitle != null) {
            mTitleBar.setTitle(mTitle.toString());
            timePickerTitleV2.setText(mTitle.toString());
        }
        if (!TextUtils.isEmpty(mMessage)) {
            mTitleBar.setMessage(mMessage);
        }
        // Confirm reports the selection before dismissing, so the callback runs while the picker
        // still holds the positions.
        mTitleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelectAndCallback();
                dismiss();
            }

        });

        final TextView confirmButton =  root.findViewById(R.id.confirm_button);
        // The reset icon only dismisses.
        root.findViewById(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Always the global look: the title bar is hidden, and the confirm button, divider and
        // large popup background are shown.
        mTitleBar.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        pickerLayout.setBackgroundResource(R.drawable.one_kind_big_pop_bg);
        // Re-fetches the confirm button and gives it the same confirm-then-dismiss action as the
        // title bar's right side.
        root.findViewById(R.id.confirm_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmSelectAndCallback();
                        dismiss();
                    }
                });

        // The left title bar action cancels without a callback.
        mTitleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
