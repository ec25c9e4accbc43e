/*
 * Shows a popup with day, hour and minute wheels spanning three days, and reports the chosen time
 * to a callback as epoch milliseconds, or 0 for none. initView binds the wheels and installs
 * listeners in which a day change reloads the hours and an hour change reloads the minutes. It
 * then fills the day wheel, selects today and finally restores an earlier selection. hourItems,
 * minuteItems and minCalendar are shared between the loaders, the listeners and the confirm
 * handler. Every change rewrites the picker's content description and sends an accessibility
 * event, so the full text is announced.
 */
package com.didi.sdk.view.timepicker;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import app.config.UiConfig;
import app.date.picker.DateTimeSelector;

import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.SimplePopupBase;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;
import com.didi.sdk.view.wheel.Wheel;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class GlobalPickerPopup extends SimplePopupBase {

    private CharSequence title;
    private List<String> hourItems, minuteItems;
    private TimePickerPopup.Callback callback;

    private DateTimeSelector dataSource = new DateTimeSelector();
    /**
     * 0 means there is nothing to restore, and restoreSelection returns at once.
     */
    private long selectedTimeMillis;
    /**
     * Set while the day labels are built, to the build time plus 30 minutes; the confirm handler
     * subtracts the 30 again to get back the build time as its date base.
     */
    private Calendar minCalendar = null;

    private TimePickerView pickerView;
    private CommonPopupTitleBar titleBar;
    private TextView titleView;
    private View wheelContainer;
    private TextView confirmView;

    Wheel dayWheel;
    Wheel hourWheel;
    Wheel minuteWheel;

    Wheel.OnItemSelectedListener dayListener;
    Wheel.OnItemSelectedListener hourListener;
    Wheel.OnItemSelectedListener minuteListener;

    /**
     * Labels today and the next two days by adding i whole days in milliseconds to the current
     * time; the int product peaks at 2 * 86,400,000 = 172,800,000. The i == 0 flag marks today for
     * formatDay.
     */
    private String[] buildDayItems() {
        List<String> texts = new LinkedList<String>();
        int days = 3;
        Calendar date = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            date.setTimeInMillis(System.currentTimeMillis() + i * 24 * 3600 * 1000);
            if (i == 0) {
                minCalendar = (Calendar) date.clone();
                minCalendar.add(Calendar.MINUTE, 30);
            }
            texts.add(DateTimeSelector.formatDay(this.getResources(), date, UiConfig.getInstance().getLocaleProvider().getLocale(), i == 0));
        }
        return texts.toArray(new String[texts.size()]);
    }

    /**
     * Joins day, hour and minute with unit strings. Day D, hour 10 and minute 30 give D + "10" +
     * hour unit + "30" + minute unit. When the minute wheel is hidden, the hour unit, minute and
     * minute unit are cut out again.
     */
    private String getSelectedText() {
        String selectedDay = this.dayWheel.getSelectedValue();
        String selectedHour = this.hourWheel.getSelectedValue();
        String selectedMinute = this.minuteWheel.getSelectedValue();

        String selectedText = selectedDay + selectedHour + getString(R.string.time_hour) + selectedMinute + getString(R.string.time_min);
        if (minuteWheel.getVisibility() != View.VISIBLE) {
            selectedText = selectedText.replace(getString(R.string.time_hour) + selectedMinute + getString(R.string.time_min), "");
        }

        return selectedText;
    }

    private void restoreSelection() {
        if (selectedTimeMillis == 0) {
            return;
        }
        Calendar currentCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(selectedTimeMillis);
        currentCalendar.setTimeInMillis(getCurrentMillis());

        // Steps forward one day per wheel entry from the current time until the day of month
        // equals the saved one; only day of month is compared.
        for (int day = 0; day < dayWheel.getData().size(); day++) {
            if (currentCalendar.get(Calendar.DAY_OF_MONTH) == selectedCalendar.get(Calendar.DAY_OF_MONTH)) {
                dayWheel.setSelectedIndex(day);
                // Calls the listener directly so the hour and minute wheels hold the lists for the
                // restored day before they are searched.
                dayListener.onItemChanged(day);
                break;
            } else {
                currentCalendar.add(Calendar.DATE, 1);
            }
        }

        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);
        for (int h = 0; h < hourWheel.getData().size(); h++) {
            // Hours match as plain decimal text, so the none label never matches. Any hour index
            // other than 0 shows the minute wheel.
            if (!hourWheel.getData().get(h).equals("" + hour)) {
                continue;
            } else {
                hourWheel.setSelectedIndex(h);
                hourListener.onItemChanged(h);
                if (h != 0)
                    minuteWheel.setVisibility(View.VISIBLE);
                break;
            }
        }

        // 分钟向下取整到 10 分钟
        minute = minute % 100;
        // Worked example: 47 minutes becomes 40, which is then looked up as text. If no entry
        // matches, the minute wheel keeps its current selection.
        minute = (minute / 10) * 10;

        for (int m = 0; m < minuteWheel.getData().size(); m++) {
            if (minuteWheel.getData().get(m).equals("" + minute)) {
                minuteWheel.setSelectedIndex(m);
                break;
            }
        }
    }

    private void loadHourItems(int fromHour) {
        hourItems = dataSource.getHourItems(fromHour);
        if (dayWheel.getSelectedIndex() == 0) {
            // Only today gets the none label in front, so hour index 0 means none only on day
            // index 0. The list returned by dataSource is changed in place.
            hourItems.add(0, getResources().getString(R.string.time_none));
        }
        hourWheel.setData(hourItems);
    }

    private void loadMinuteItems(int fromMinute) {
        minuteItems = dataSource.getMinuteItems(fromMinute);
        minuteWheel.setData(minuteItems);
    }

    @Override
    protected void initView() {

        pickerView = (TimePickerView) mRootView.findViewById(R.id.new_picker_container);
        dayWheel = (Wheel) mRootView.findViewById(R.id.day_wheel);
        hourWheel = (Wheel) mRootView.findViewById(R.id.hour_wheel);
        minuteWheel = (Wheel) mRootView.findViewById(R.id.minute_wheel);
        titleBar = (CommonPopupTitleBar) mRootView.findViewById(R.id.titleBar);
        titleView = (TextView) mRootView.findViewById(R.id.title_view);
        wheelContainer = mRootView.findViewById(R.id.new_picker_content);
        confirmView = (TextView) mRootView.findViewById(R.id.frame_confirm_btn);

        // This popup always uses the global style: header and bottom confirm button shown, title
        // bar hidden.
        mRootView.findViewById(R.id.picker_global_header_ll).setVisibility(View.VISIBLE);
        wheelContainer.setBackgroundResource(R.drawable.rounded_bottom_cart_bg);
        titleBar.setVisibility(View.GONE);
        confirmView.setVisibility(View.VISIBLE);
        hourWheel.setSuffix(getString(R.string.time_hour));
        minuteWheel.setSuffix(getString(R.string.time_min));
        titleView.setText(title);
        mRootView.findViewById(R.id.picker_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Assigned before dayListener, which calls it whenever the day changes, including the
        // first call from initView.
        hourListener = new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int position) {
                // Minutes are hidden only for today with the none hour selected.
                if (dayWheel.getSelectedIndex() == 0 && position == 0) {
                    minuteWheel.setVisibility(View.INVISIBLE);
                } else {
                    minuteWheel.setVisibility(View.VISIBLE);
                }

                Calendar currentCal = Calendar.getInstance();
                currentCal.setTimeInMillis(getCurrentMillis());

                // On today, index 0 is none and index 1 is the current hour, so both load minutes
                // from the current minute. Every other hour starts at 0.
                if (dayWheel.getSelectedIndex() == 0 && hourWheel.getSelectedIndex() == 0) {
                    loadMinuteItems(currentCal.get(Calendar.MINUTE));

                } else if (dayWheel.getSelectedIndex() == 0 && hourWheel.getSelectedIndex() == 1) {
                    loadMinuteItems(currentCal.get(Calendar.MINUTE));

                } else {
                    loadMinuteItems(0);
                }
                minuteWheel.setData(minuteItems);

                pickerView.setContentDescription(getSelectedText());
                pickerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        };

        dayListener = new Wheel.OnItemSelectedListener() {
            // Previous day index. Moving between later days keeps the hour list; only leaving
            // today reloads it from hour 0, and landing on today always reloads it from the
            // current hour.
            int oldDayPostion = 0;
            @Override
            public void onItemChanged(int position) {
                if (position != 0) {
                    if (oldDayPostion == 0) {
                        loadHourItems(0);
                        hourWheel.setData(hourItems);
                        hourListener.onItemChanged(0);
                    }
                } else {
                    Calendar currentCal = Calendar.getInstance();
                    currentCal.setTimeInMillis(getCurrentMillis());
                    int currentHour = currentCal.get(Calendar.HOUR_OF_DAY);

                    loadHourItems(currentHour);
                    hourWheel.setData(hourItems);
                    hourListener.onItemChanged(0);
                }
                oldDayPostion = position;
                pickerView.setContentDescription(getSelectedText());
                pickerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }

        };

        dayWheel.setOnItemSelectedListener(dayListener);
        hourWheel.setOnItemSelectedListener(hourListener);

        minuteListener = new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int position) {
                pickerView.setContentDescription(getSelectedText());
                pickerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        };
        minuteWheel.setOnItemSelectedListener(minuteListener);

        // buildDayItems also sets minCalendar as a side effect.
        List<String> realItems = dataSource.getDayItems(this.getResources(), buildDayItems(), false);
        if (realItems != null) {
            dayWheel.setData(realItems);
        }
        dayWheel.setData(realItems);

        // Selecting today and calling the listener by hand fills the hour and minute wheels the
        // first time.
        dayWheel.setSelectedIndex(0);
        dayListener.onItemChanged(0);

        mRootView.findViewById(R.id.frame_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today with the none hour reports 0.
                if (dayWheel.getSelectedIndex() == 0 && hourWheel.getSelectedIndex() == 0) {
                    callback.onTimeSelected(0L);
                } else {
                    // The base is the time the day labels were built. Hour and minute then
                    // overwrite their fields, so only the date part of that base carries over.
                    Calendar calendar = minCalendar != null ? (Calendar) minCalendar.clone() : Calendar.getInstance();
                    if (minCalendar != null) {
                        calendar.add(Calendar.MINUTE, -30);
                    }
                    // Worked example: labels built at 21:05 on day D, day index 1, hour 9 and
                    // minute 30 give D+1 at 09:30, with seconds and milliseconds kept from the
                    // build time.
                    calendar.add(Calendar.DATE, dayWheel.getSelectedIndex());
                    String selectedMinute = minuteWheel.getSelectedValue();
                    String selectedHour = hourWheel.getSelectedValue();

                    long selectedTime = 0;
                    // If either label is not numeric, the callback receives 0.
                    if (StringUtils2.isNumeric(selectedMinute) && StringUtils2.isNumeric(selectedHour)) {
                        calendar.set(Calendar.MINUTE, Integer.valueOf(selectedMinute));
                        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(selectedHour));
                        selectedTime = calendar.getTimeInMillis();
                    }
                    callback.onTimeSelected(selectedTime);
                }
            }
        });

        // Runs last so a saved time overrides the default selection of today.
        restoreSelection();
    }


    @Override
    protected int getLayout() {
        return R.layout.components_date_time_picker;
    }

    /**
     * The current time as the DateTimeSelector reports it; restoreSelection and the listeners
     * compare against this value.
     */
    public long getCurrentMillis() {
        return dataSource.getCurrentTimeMillis();
    }
}
