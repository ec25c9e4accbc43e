/*
 * Adds events, with optional alert reminders, to the device calendar through the CalendarContract
 * provider. addEvent first resolves a calendar id via getCalendarId, which takes the first
 * calendars row or, failing that, inserts a local calendar as a sync adapter. Event columns come
 * from a TimeFormatter, and a template recurrence rule is expanded by buildRrule with a shared
 * static StringBuilder. Results are codes: 0 success, -1 provider failure, -2 missing write
 * permission.
 */
package app.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import app.core.log.DriverLogger;

import java.util.TimeZone;

public class CalendarHelper {
    /**
     * accountName fills the NAME column, while accountLabel serves as ACCOUNT_NAME and
     * OWNER_ACCOUNT, both in the values and in the insertion URI.
     */
    private static String accountName = "examplecalendar";
    private static String accountLabel = "example";
    private static String displayName = "examplecalendarDisplay";
    /**
     * Reused by every buildRrule call, which empties it first; each result is copied out by
     * toString before the next call clears it.
     */
    private static StringBuilder rruleBuilder = new StringBuilder();

    /**
     * Inserts a new local calendar owned by accountLabel and returns its row id, -2 if
     * WRITE_CALENDAR is not granted, or -1 if the provider returns no URI.
     */
    private static long createLocalCalendar(Context context) {
        Uri calenderUri = CalendarContract.Calendars.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountLabel);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountLabel);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        values.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");

        // 构造查询参数
        Uri insertionUri = calenderUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountLabel)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();

        // Checked before the insert, so nothing is written without permission, and getCalendarId
        // can then return -2 as an id.
        if (context.checkSelfPermission(
                Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }

        // 在 calendars 表中插入一个日历，然后获取该日历的 id
        Uri result = context.getContentResolver().insert(insertionUri, values);
        // ContentUris.parseId reads the trailing numeric segment of the returned URI; for example,
        // a URI ending in /7 gives 7.
        return null == result ? -1 : ContentUris.parseId(result);
    }

    /**
     * Expands a template rule into a full RRULE: fromMs supplies the weekday or month day, and
     * untilMs supplies the UNTIL date. A rule that matches no listed template is returned
     * unchanged.
     */
    private static String buildRrule(String rule, long fromMs, long untilMs) {
        rruleBuilder.delete(0, rruleBuilder.length());
        String result;
        switch (rule) {
            // These fixed-weekday templates already end in UNTIL=, so only the end date is
            // appended; for example, the BYDAY=TH template plus formatUntilDate(untilMs).
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=":
                result = rruleBuilder.append(rule).append(GenericNaviController.formatUntilDate(untilMs)).toString();
                break;
            // Weekday comes from the start time, then an end date is appended after ";UNTIL=".
            case "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=":
                result = rruleBuilder.append(rule).append(GenericNaviController.formatWeekDay(fromMs)).append(";UNTIL=")
                        .append(GenericNaviController.formatUntilDate(untilMs)).toString();
                break;
            // Same shape as the weekday case, but the start time's day of month goes before
            // ;UNTIL=.
            case "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYMONTHDAY =":
                result = rruleBuilder.append(rule).append(GenericNaviController.formatMonthDay(fromMs)).append(";UNTIL=")
                        .append(GenericNaviController.formatUntilDate(untilMs)).toString();
                break;
            // Unknown or already complete rules pass through as given, with no UNTIL date added.
            default:
                result = rule;
                break;
        }
        return result;
    }

    /**
     * Copies the event fields from dest into store. The timezone is the device default at call
     * time, and the event's end time is also passed to buildRrule as the recurrence end.
     */
    private static void fillEventValues(TimeFormatter dest, ContentValues store) {
        store.put(CalendarContract.Events.DTSTART, dest.getStartTime());
        store.put(CalendarContract.Events.DTEND, dest.getEndTime());
        store.put(CalendarContract.Events.TITLE, dest.getTitle());
        store.put(CalendarContract.Events.DESCRIPTION, dest.getDescription());
        store.put(CalendarContract.Events.EVENT_LOCATION, dest.getLocation());
        store.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        store.put(CalendarContract.Events.ACCESS_LEVEL, 0);
        store.put(CalendarContract.Events.EVENT_STATUS, 0);
        // HAS_ALARM is set for every event, even when addEvent later skips the reminder row.
        store.put(CalendarContract.Events.HAS_ALARM, 1);
        store.put(CalendarContract.Events.AVAILABILITY, 0);

        String rrule = dest.getRrule();
        if (null != rrule) {
            store.put(CalendarContract.Events.RRULE, buildRrule(rrule, dest.getStartTime(), dest.getEndTime()));
        }
    }

    /**
     * Throws IllegalArgumentException for a null context and returns quietly otherwise; addEvent
     * calls it before any provider access.
     */
    public static void checkContext(Context context) {
        if (null != context) {
            return;
        }

        throw new IllegalArgumentException("context can not be null");
    }

    /**
     * Inserts one event and, unless the reminder minutes are -2, one alert reminder for it.
     * Returns 0 on success, -1 if either insert yields no URI, and -2 if WRITE_CALENDAR is
     * missing.
     */
    public static int addEvent(Context context, TimeFormatter event) {
        checkContext(context);

        // May insert a new local calendar as a side effect, even if the event insert below later
        // returns no URI.
        long calenderId = getCalendarId(context);

        Uri insertUri = CalendarContract.Events.CONTENT_URI;
        Uri remindUri = CalendarContract.Reminders.CONTENT_URI;

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calenderId);
        fillEventValues(event, values);

        // Runs after getCalendarId, so a missing permission returns -2 here before any event
        // insert.
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }

        // Insert the event
        Uri uri = context.getContentResolver().insert(insertUri, values);
        if (null == uri) {
            return -1;
        }

        // -2 means no reminder; any other value, including 0, becomes the MINUTES of an alert
        // reminder.
        int remind = event.getReminderMinutes();
        if (-2 != remind) {
            long eventID = ContentUris.parseId(uri);

            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders.put(CalendarContract.Reminders.MINUTES, remind);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            // If this insert returns no URI, the event row already inserted stays in the calendar
            // while the method reports -1.
            uri = context.getContentResolver().insert(remindUri, reminders);
            if (uri == null) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Returns the _ID of the first row in the calendars table, whatever account owns it. Returns
     * -1 when READ_CALENDAR is missing, the query fails, or the table is empty.
     */
    private static long queryCalendarId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            DriverLogger.getInstance().logWithDefaultTag("permission.READ_CALENDAR not granted");
            return -1;
        }

        try {
            Cursor cursor = context.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);

            if (null == cursor) {
                return -1;
            }

            // try-with-resources closes the cursor on every return path, including the early -1.
            try (Cursor cursor0 = cursor) {
                if (cursor0.getCount() <= 0) {
                    return -1;
                }

                cursor0.moveToFirst();
                return cursor0.getInt(cursor0.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } catch (Exception e) {
            // Any exception is logged and mapped to -1, which makes getCalendarId fall back to
            // creating a calendar.
            DriverLogger.getInstance().logThrowable(e);
            return -1;
        }
    }

    /**
     * Prefers an existing calendar, and any negative lookup result triggers createLocalCalendar;
     * for example, an empty table gives -1 and then the id of a newly inserted calendar.
     */
    public static long getCalendarId(Context context) {
        long rst = queryCalendarId(context);
        return rst >= 0 ? rst : createLocalCalendar(context);
    }
}
