/*
 * Lets the user pick a day, hour and minute, using columns built by TimePickerBase. adjustOptions
 * reshapes the option tree, and selectedTimeMillis turns wheel positions back into epoch millis.
 * The two must agree through mSkippedDays and getDayOffset. Caller views for the head and bottom
 * must be set before initView attaches them, and onDestroyView detaches them again.
 */
package com.didi.sdk.view.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.didi.sdk.util.StringUtils2;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TimePicker extends TimePickerBase {

    private View headView;
    private View bottomView;
    private FrameLayout headContainer;
    private FrameLayout bottomContainer;
    private boolean showPlaceholder;

    @Override
    protected List<PickerNode<PickerLabel>> adjustOptions(List<PickerNode<PickerLabel>> src) {
        // The first day has no selectable time: rebuild with one more day and drop the first
        if (!src.isEmpty() && (src.get(0).children == null || src.get(0).children.isEmpty())) {
            // mSkippedDays records the dropped day so selectedTimeMillis can add it back. For
            // example, with a day count of 3 and no time left today, the options are rebuilt for 4
            // days and today is removed, so position 0 maps to 0 + 1 = tomorrow.
            mSkippedDays = 1;
            setDayCount(mTimeConfig.getDayCount() + mSkippedDays);
            src = buildOptions();
            src.remove(0);
        }

        // Adds a "schedule" row with "--" hour and minute entries at index 0. This shifts every
        // real day down one position, and getDayOffset subtracts that shift back out.
        if (showPlaceholder) {
            List<PickerNode<PickerLabel>> hourNode = Collections.
                    singletonList(new PickerNode<>(new PickerLabel("--")));
            List<PickerNode<PickerLabel>> dayNode = Collections.
                    singletonList(new PickerNode<PickerLabel>(new PickerLabel("--"), hourNode));
            src.add(0, new PickerNode<>(new PickerLabel(getResources().getString(R.string.common_picker_schedule)),
                    dayNode));
        }
        return src;
    }

    @Override
    protected long selectedTimeMillis(Calendar c, List<PickerLabel> labels, int[] positions) {
        // Picking the placeholder row yields 0 instead of a time.
        if (showPlaceholder && positions[0] == 0) {
            return 0;
        }
        // Example: with the placeholder shown, one skipped day and position 2, the calendar moves
        // 2 + 1 - 1 = 2 days ahead.
        c.add(Calendar.DAY_OF_MONTH, positions[0] + mSkippedDays - getDayOffset());
        // Hour and minute are set only from numeric labels; otherwise the calendar keeps the value
        // it was passed with.
        if (labels.size() > 1 && StringUtils2.isNumeric(labels.get(1).getText())) {
            c.set(Calendar.HOUR_OF_DAY, Integer.valueOf(labels.get(1).getText()));
        }
        if (labels.size() > 2 && StringUtils2.isNumeric(labels.get(2).getText())) {
            c.set(Calendar.MINUTE, Integer.valueOf(labels.get(2).getText()));
        }
        return c.getTimeInMillis();
    }

    @Override
    protected void initView() {
        super.initView();
        headContainer = mRootView.findViewById(R.id.head_view);
        bottomContainer = mRootView.findViewById(R.id.bottom_view);
        // A head or bottom view is attached only if it was set before the view was built.
        if (headView != null) {
            headContainer.addView(headView);
        }
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With weights 2, 1, 1 the day column is twice as wide as each of the other two. The hour
        // and minute columns get the digit-only pattern ^[0-9]*$.
        setStyleInner(new PickerStyle.StyleBuilder()
                .setWeights(2, 1, 1)
                .setLabels("", getString(R.string.common_day_from), getString(R.string.common_day_to))
                .setPatterns("", "^[0-9]*$", "^[0-9]*$")
                .build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching these views lets the same head or bottom view be added again when the view is
        // recreated, since a view with a parent cannot be added elsewhere.
        headContainer.removeAllViews();
        bottomContainer.removeAllViews();
    }

    public void setBottomView(View view) {
        this.bottomView = view;
    }

    public void setHeadView(View view) {
        this.headView = view;
    }

    /**
     * A shift of one row whenever the placeholder row sits in front of the days.
     */
    @Override
    protected int getDayOffset() {
        return showPlaceholder ? 1 : 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.common_time_picker_layout;
    }

    @Override
    protected int getPickerContainerId() {
        return R.id.picker_container;
    }

}
