/*
 * Builds a day, hour and minute picker in a dialog whose first column can hold an extra "none"
 * entry, and turns the chosen entries into epoch milliseconds. processItems reshapes the item tree
 * from the base class: it skips today when today has no hours left and puts the none entry in
 * front. dayOffset and getNoneOffset then let computeTimeMillis map a wheel index back to a count
 * of days. onCreate sets the column style, and initView wires either the title bar or the global
 * header with its confirm button, depending on the configured picker mode.
 */
package com.didi.sdk.view.picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.UiConfig;

import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.TimePickerMode;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 本地时间选择器，可以带"无"选项
 */
public class TimePickerLocal extends TimePickerBase {
    
    /**
     * Copied into both the title bar and the header title; nothing is set when it is null.
     */
    private CharSequence title;
    private String message;
    // 是否展示“无”选项
    private boolean showNoneOption;
    private CommonPopupTitleBar titleBar;

    @Override
    protected List<HawaiiYawHandler<Context2>> processItems(List<HawaiiYawHandler<Context2>> rawItems) {
        // 第一天没有可选时间时，从第二天开始
        if (!rawItems.isEmpty() && (rawItems.get(0).children == null || rawItems.get(0).children.isEmpty())) {
            // The picker asks for one day more than configured, rebuilds the tree and drops the
            // empty first day, so the list starts tomorrow. dayOffset of 1 makes computeTimeMillis
            // still count days from today.
            dayOffset=1;
            setDays(dateConfig.getDays() + 1);
            rawItems = buildItems();
            rawItems.remove(0);
        }
        // The none entry is a branch of "--" placeholders three levels deep, so the hour and
        // minute columns still have one child each. It is inserted at index 0, which is why
        // getNoneOffset moves the later day indices by one.
        if(showNoneOption){
            List<HawaiiYawHandler<Context2>> list1 = Collections.singletonList(new HawaiiYawHandler<Context2>(new Context2("--")));
            List<HawaiiYawHandler<Context2>> list2 = Collections.singletonList(new HawaiiYawHandler<Context2>(
                    new Context2("--"),list1));
            rawItems.add(0,new HawaiiYawHandler<>(new Context2(getResources().getString(R.string.time_none)),list2));
        }
        return rawItems;
    }

    @Override
    protected long computeTimeMillis(Calendar cal, List<Context2> selectedItems, int[] selectedIndex) {
        // 0 stands for the none entry in place of a timestamp.
        if (showNoneOption && selectedIndex[0] == 0) {
            return 0;
        }
        // Worked example: with the none entry shown and today skipped, index 2 adds 2 + 1 - 1 = 2
        // days to cal; with neither, index 0 stays on cal's own day.
        cal.add(Calendar.DATE, selectedIndex[0] + dayOffset - getNoneOffset());
        // Hour and minute are set only when their column exists and its label is all digits, so a
        // "--" label leaves that field of cal as it was.
        if (selectedItems.size() > 1 && StringUtils2.isNumeric(selectedItems.get(1).getValue())) {
            cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(selectedItems.get(1).getValue()));
        }
        if(selectedItems.size() > 2 && StringUtils2.isNumeric(selectedItems.get(2).getValue())){
            cal.set(Calendar.MINUTE, Integer.valueOf(selectedItems.get(2).getValue()));
        }
        return cal.getTimeInMillis();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs the private overload on the root view after the base class has set the view up.
        initView(mRootView);
    }

    @Override
    protected int getContainerId(){
        return R.id.new_picker_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Day, hour and minute columns are weighted 2:1:1. Only hour and minute get unit suffixes
        // and digit-only patterns, and both margins are 25dp.
        setStyleInner(new PickUpTipsHandler.Builder()
                .setColumnWeights(2,1,1)
                .setSuffixes("",getString(R.string.time_hour),getString(R.string.time_min))
                .setPatterns("","^[0-9]*$","^[0-9]*$")
                .setMargins(PickerBase.dp2px(getContext(),25.0F),PickerBase.dp2px(getContext(),25.0F))
                .build()
        );
    }

    /**
     * Both confirm paths, the title bar's right action and the bottom button, call
     * confirmSelectAndCallback before dismiss. The left action dismisses without confirming.
     */
    private void initView(View rootView){
        titleBar = rootView.findViewById(R.id.titleBar);
        TextView titleView = rootView.findViewById(R.id.title_view);
        View wheelContainer = rootView.findViewById(R.id.new_picker_content);
        View globalContainer = rootView.findViewById(R.id.picker_global_header_ll);
        if (title != null) {
            titleBar.setTitle(title.toString());
            titleView.setText(title.toString());
        }
        if (!TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelectAndCallback();
                dismiss();
            }
        });
        TextView confirmView = rootView.findViewById(R.id.frame_confirm_btn);
        // Global mode hides the title bar and shows the header, the bottom confirm button and a
        // rounded background. Any other mode does the reverse.
        if (UiConfig.getInstance().getPickerConfig().getTimePickerMode() == TimePickerMode.Global) {
            titleBar.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            globalContainer.setVisibility(View.VISIBLE);
            wheelContainer.setBackgroundResource(R.drawable.rounded_bottom_cart_bg);


        } else {
            titleBar.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            globalContainer.setVisibility(View.GONE);
            wheelContainer.setBackgroundResource(R.drawable.picker_bg);
        }

        rootView.findViewById(R.id.frame_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelectAndCallback();
                dismiss();
            }
        });
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_new_picker;
    }

    @Override
    protected int getNoneOffset() {
        // 1 when the none entry takes index 0 of the day column, else 0.
        return showNoneOption ? 1 : 0;
    }
    
}
