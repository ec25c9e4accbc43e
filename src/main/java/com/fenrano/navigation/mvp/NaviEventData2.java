/*
 * Immutable marker data shown on the map view: id, position, priority, display text and marker
 * type. Static helpers build a time text with the minute count in bold. Equality depends only on
 * id, priority, marker type and position, so two events that differ only in text compare equal.
 */
package com.fenrano.navigation.mvp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.StringRes;

import com.didi.common.map.model.LatLng;

/**
 * 实际显示在 View 上的数据
 */
public class NaviEventData2 implements IEventData {

    private final long eventId;
    private final LatLng eventPos;
    private final IEventData.MarkerType markerType;
    private final int priority;
    private final CharSequence text;

    public NaviEventData2(long id, LatLng eventPos, int priority,
                   CharSequence text, IEventData.MarkerType markerType) {
        this.eventId = id;
        this.eventPos = eventPos;
        this.priority = priority;
        this.text = text;
        this.markerType = markerType;
    }

    public CharSequence getText() {
        return text;
    }

    public long getEventId() {
        return eventId;
    }

    public int getPriority() {
        return priority;
    }


    @Override
    public LatLng getEventPos() {
        return eventPos;
    }

    @Override
    public IEventData.MarkerType getMarkerType() {
        return markerType;
    }

    /**
     * Returns empty for a null context or for any id other than 1, 2 or 6. For those ids, state 2
     * gives a minutes text built from a per-id format resource, and any other state gives a fixed
     * per-id string resource.
     */
    public static CharSequence buildTimeText(Context context, int id, int state, int second) {
        if (context == null) {
            return "";
        }

        switch (id) {
            case 1:
                if (state == 2) {
                    return NaviEventData2.formatMinutesSpan(context, second, 2131821945);
                } else {
                    return context.getString(2131822213);
                }
            case 2:
                if (state == 2) {
                    return NaviEventData2.formatMinutesSpan(context, second, 2131821944);
                } else {
                    return context.getString(2131822215);
                }
            case 6:
                if (state == 2) {
                    return NaviEventData2.formatMinutesSpan(context, second, 2131821943);
                } else {
                    return context.getString(2131822214);
                }
            default:
                break;
        }
        return "";

    }

    private static SpannableString formatMinutesSpan(Context context, int second, @StringRes int resId) {
        try {
            // Adds 30 before the integer division to round to the nearest minute; 89 s gives 1 and
            // 90 s gives 2.
            int minutes = (second + 30) / 60;
            // Braces are removed from the formatted text before styling, so the span indices refer
            // to the final text.
            String text = String.format(context.getString(resId), minutes)
                    .replace("{", "").replace("}", "");

            SpannableString spannableString = new SpannableString(text);
            // Bold runs from the first occurrence of the minute number to the end of the text. If
            // the number is absent, indexOf gives -1, setSpan throws, and the catch returns an
            // empty span.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    text.indexOf(String.valueOf(minutes)),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Throwable e) {
            return new SpannableString("");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof  NaviEventData2)) {
            return false;
        }
        NaviEventData2 that = (NaviEventData2) obj;
        // Both positions must be non-null, so an event without a position equals only itself; the
        // text is not compared.
        return (eventPos != null) &&
                (that.getEventPos() != null) &&
                (this.eventId == that.getEventId()) &&
                (this.priority == that.getPriority()) &&
                (this.markerType == (that.getMarkerType())) &&
                (this.eventPos.equals(that.getEventPos()));
    }
}
