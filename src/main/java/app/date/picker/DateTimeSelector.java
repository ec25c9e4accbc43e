/*
 * Computes the bookable window for a scheduled-order time picker and builds its day, hour and
 * minute labels. getNextSlotMillis moves the current time forward by delayMinutes and rounds it up
 * to the next minuteInterval boundary. getMinSelectableMillis then clamps that slot into the daily
 * window between startOfDay and getEndOfDay, jumping to the next day's start when the slot is at
 * or past the day's end. getDayIndex, buildLabels and isTimeDisabled all build on that minimum and
 * read the clock on every call, so their results shift as time passes.
 */
package app.date.picker;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.config.UiConfig;

import com.didiglobal.driver.R;

/**
 * 预约订单时间选择器
 */

@SuppressWarnings({"DeprecatedIsStillUsed"})
@Deprecated
public class DateTimeSelector {
    private int minuteInterval = 10;  //时间选择间隔 默认为10分钟
    private int hourCount = 24;       //展示几小时内的时间 默认为24
    private int maxMinute = 60;       //展示几分钟之内的时间 默认为60
    private int dayCount = 3;         //展示几天
    // Added to the current time before rounding in getNextSlotMillis; at its default of 0 the next
    // slot is only rounded up.
    private int delayMinutes;         //当前时间延后分钟数
    private int startHour = 0;        //起始小时
    private int startMinute = 0;      //起始分钟
    private int endMinute = 0;        //结束分钟
    private int endHour = 24;         //结束小时
    // Resolved once when the selector is created and used for the day labels built in
    // fillDateLabels.
    private Locale locale = UiConfig.getInstance().getLocaleProvider().getLocale();
    // When true, isTimeDisabled reports a time of 0 as selectable without checking it against the
    // window.
    private boolean ignoreZero;

    @SuppressLint("StringFormatMatches")
    public static String formatDate(Resources res, Calendar calendar, Locale locale, boolean isToday) {
        // The label combines the short month name, the day of month and either the "today" string
        // or the weekday. The weekday is short only when locale is the Locale.US constant,
        // compared by reference.
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String week =
                calendar.getDisplayName(Calendar.DAY_OF_WEEK, locale == Locale.US ? Calendar.SHORT : Calendar.LONG, locale);
        String today = res.getString(R.string.mosby_setting_appointment_today);
        // res.getString fills month, day and weekday into the resource pattern; the result is then
        // passed through String.format under locale with no further arguments.
        return String.format(
                locale,
                res.getString(R.string.mosby_setting_appointment_date_format,
                        month,
                        day,
                        isToday ? today : week)
        );
    }

    // Keeps the date, seconds and milliseconds of millis and moves hour and minute to
    // startHour:startMinute.
    private Calendar startOfDay(long millis) {
        Calendar visCal = Calendar.getInstance();
        visCal.setTimeInMillis(millis);
        visCal.set(Calendar.HOUR_OF_DAY, startHour);
        visCal.set(Calendar.MINUTE, startMinute);
        return visCal;
    }

    //获取当前时间延后 X 分钟之后的下一个分钟点（10 的倍数）
    @SuppressWarnings("ConstantConditions")
    private long getNextSlotMillis() {
        long nowTime = System.currentTimeMillis() + delayMinutes * 60 * 1000;
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);
        // Zeroing seconds and milliseconds puts the slot exactly on a minute boundary, e.g.
        // 09:43:27 becomes 09:43:00 before the minute is rounded to 50.
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);
        int nowMinute = nowCal.get(Calendar.MINUTE);
        int testMinute = roundUpMinute(nowMinute);
        // Rounding can land on maxMinute, e.g. 55 becomes 60, which is not a valid minute, so the
        // slot rolls to the next hour at :00 (09:55 becomes 10:00).
        if (testMinute == maxMinute) {
            nowCal.add(Calendar.HOUR_OF_DAY, 1);
            nowCal.set(Calendar.MINUTE, 0);
        } else {
            nowCal.set(Calendar.MINUTE, testMinute);
        }
        return nowCal.getTimeInMillis();
    }

    // 指定日期的结束时间
    private Calendar getEndOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // With endHour equal to hourCount (both 24 by default) the day ends at midnight at the
        // start of the following date; otherwise it ends at endHour:endMinute on the same date.
        if (endHour == hourCount){
            calendar.add(Calendar.DATE,1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, endHour);
            calendar.set(Calendar.MINUTE, endMinute);
        }
        return calendar;
    }

    private int roundUpMinute(int value) {
        // Rounds up to the next multiple of minuteInterval: 43 gives part 4, mod 3, so 5 × 10 =
        // 50; exact multiples such as 40 or 0 stay unchanged.
        int mod = value % minuteInterval;
        int part = value / minuteInterval;
        if (mod != 0) {
            part++;
        }
        return part * minuteInterval;
    }

    // 填充日期格式月_日_星期
    private void fillDateLabels(Resources res, ArrayList<String> labels, int dayIndex) {
        // Appends date labels after those already copied from labelsWithToday. For dayIndex below
        // 4 the labels start three days from today and number dayCount - (4 - dayIndex): with
        // dayCount 3 that is 0 for dayIndex 1, 1 for dayIndex 2 and 2 for dayIndex 3. For dayIndex
        // 4 or more they start dayIndex - 1 days ahead and number dayCount.
        int startDay = 3;
        int size;
        if (dayIndex < 4) {
            size = dayCount - (startDay - dayIndex + 1);
        } else {
            startDay = dayIndex - 1;
            size = dayCount;
        }

        Calendar offsetDay = Calendar.getInstance();
        offsetDay.add(Calendar.DATE, startDay);
        
        for (int i = 0; i < size; i++) {
            // These labels are at least three days ahead, so isToday is false.
            labels.add(formatDate(res, offsetDay, locale, false));
            offsetDay.add(Calendar.DATE, 1);
        }
    
        //size 为负数时，移除多余的列表项
        if (size < 0) {
            // A negative size trims that many labels from the end instead; e.g. dayCount 1 with
            // dayIndex 1 gives size -2 and removes up to two labels.
            int removeSize = size * -1;
            for (int i = 0; i < removeSize; i++) {
                int lastIndex = labels.size() - 1;
                // Stops once the list is empty, so trimming never goes below zero labels.
                if (lastIndex < 0) {
                    break;
                }
                labels.remove(lastIndex);
            }
        }
    }
    
    // 构造日期控件
    public List<String> buildLabels(Resources res, String[] labelsWithToday, boolean showToday) {
        ArrayList<String> labels = new ArrayList<>();
        int dayIndex = getDayIndex();
        if (showToday) {
            labels.add(labelsWithToday[0]);
        }
        if(dayIndex < 4) {
            // Copies the pre-built labels starting at dayIndex, or at one less when today is
            // hidden. With showToday and dayIndex 1 this adds entry 0 and then entries 1 onward;
            // without showToday it copies from entry 0.
            for (int i = dayIndex - (showToday ? 0 : 1); i < labelsWithToday.length; i++) {
                labels.add(labelsWithToday[i]);
            }
        }
        // A dayIndex of -1 means no matching day was found, and the caller gets null instead of a
        // list.
        if (dayIndex == -1) {
            return null;
        }
        fillDateLabels(res, labels, dayIndex);
        return labels;
    }
    
    //获取日期索引值
    public int getDayIndex() {
        // Counts calendar days from today to the minimum selectable day, with 1 meaning the same
        // day: a minimum of tomorrow gives 2. Days are matched by their day-of-month number.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getMinSelectableMillis());
    
        Calendar testCal = Calendar.getInstance();
        int testIndex = 1;
        
        for (int i = 0; i < 100; i++) {
            if (testCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                break;
            }
            testCal.add(Calendar.DAY_OF_MONTH, 1);
            testIndex++;
        }
        // If there is no match within 100 steps, testIndex ends at 101 and -1 is returned.
        return testIndex <= 100 ? testIndex : -1;
    }

    //返回小时集合
    public List<String> getHourOptions(int checkedHour) {
        ArrayList<String> hourOptions = new ArrayList<>();
        // Hours run from the later of startHour and checkedHour up to, but not including, endHour:
        // checkedHour 14 with the defaults gives "14" to "23". If checkedHour is endHour or later,
        // the list is empty.
        int firstHour = Math.max(startHour, checkedHour);
        int maxHour = endHour == hourCount ? hourCount : endHour;
        for (int i = firstHour; i < maxHour; i += 1) {
            hourOptions.add(String.valueOf(i));
        }
        return hourOptions;
    }

    //获取最小可选时间（大于当前时间 + X分钟 之后的下一个10分钟时间点）
    @SuppressWarnings("JavaDoc")
    public long getMinSelectableMillis() {
        long nextMillis = getNextSlotMillis();
        Calendar nextCal = Calendar.getInstance();
        nextCal.setTimeInMillis(nextMillis);
        Calendar startCal = startOfDay(nextMillis);
        // The end-of-day check comes first, so a slot at or past the end moves to the next day's
        // start instead of today's. E.g. with a 08:00–22:00 window a 22:10 slot becomes 08:00
        // tomorrow, while 06:30 becomes 08:00 today. With the default window every slot falls
        // inside it and is returned unchanged.
        if (nextCal.compareTo(getEndOfDay(nextMillis)) >= 0) {
            nextCal.add(Calendar.DAY_OF_MONTH, 1);
            nextCal.set(Calendar.HOUR_OF_DAY, startHour);
            nextCal.set(Calendar.MINUTE, startMinute);
            return nextCal.getTimeInMillis();
        }
        if (nextCal.compareTo(startCal) < 0) {
            nextCal.set(Calendar.HOUR_OF_DAY, startHour);
            nextCal.set(Calendar.MINUTE, startMinute);
            return nextCal.getTimeInMillis();
        }
        return nextMillis;
    }

    //返回10分钟间隔的分钟集合
    public List<String> getMinuteOptions(int minute) {
        ArrayList<String> minuteOptions = new ArrayList<>();
        // Starts at the rounded-up minute and steps by 10 below maxMinute, shown as "00" for zero.
        // Minute 43 gives just "50", minute 0 gives "00" to "50", and minute 55 rounds to 60 and
        // gives an empty list.
        int firstMinute = roundUpMinute(minute);
        for (int i = firstMinute; i < maxMinute; i += 10) {
            minuteOptions.add(i == 0 ? "00" : String.valueOf(i));
        }
        return minuteOptions;
    }

    //判断时间是否不可选
    public boolean isTimeDisabled(long time) {
        //判断是否忽略0时间
        if (ignoreZero && time == 0) {
          return false;
        }
    
        // A time is disabled if it is before the minimum slot, later than the end of the last day
        // in the dayCount range, or outside the daily window of its own date.
        long nextSelectableDay = getMinSelectableMillis();//最小可选时间
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
    
        //不可选时间判断
        if (time < nextSelectableDay) {
            return true;
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTimeInMillis(nextSelectableDay);
        // E.g. dayCount 3 with a minimum at today 10:00 allows times up to the end of the day two
        // days later. With dayCount 1 or less the limit is the end of the minimum's own day.
        if (dayCount > 1) {
            maxCal.add(Calendar.DAY_OF_MONTH, dayCount - 1);
        }
        if (time > getEndOfDay(maxCal.getTimeInMillis()).getTimeInMillis()) {
            return true;
        }
        Calendar startCal = startOfDay(time);
        if (timeCal.after(getEndOfDay(time))) {
            return true;
        }
        if (timeCal.before(startCal)) {
            return true;
        }
        return false;
    }
}
