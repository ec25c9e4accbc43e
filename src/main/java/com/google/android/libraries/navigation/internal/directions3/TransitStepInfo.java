/*
 * Turns one notice's message into a displayable step. The constructor derives the name, details,
 * delay text, optional transit line, line name and start/end labels once, and the ImageSourceData
 * getters expose them. The static toSteps helpers turn a list of notices into steps through a
 * HeaderImageCache, collapsing steps that compare equal, so notices with identical wording can
 * merge into one.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.PluralsRes;

import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.LocaleMatcher;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.ImageSourceData;
import com.google.android.libraries.navigation.internal.icons.ChipIcon;
import com.google.android.libraries.navigation.internal.images.IconStore;
import com.google.android.libraries.navigation.internal.labels.LabelSet;
import com.google.android.libraries.navigation.internal.lines.LineIconSet;
import com.google.android.libraries.navigation.internal.noticeicons.NoticeIconLoader;
import com.google.android.libraries.navigation.internal.notices.Notice;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.resources.Plurals;
import com.google.android.libraries.navigation.internal.resources.Strings;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;
import com.google.android.libraries.navigation.internal.types.TimeWithZone;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TransitStepInfo implements ImageSourceData {

    /**
     * Controls whether delay text is produced at all; equality also compares it.
     */
    private final boolean realtime;

    /**
     * The message's severity, or INFORMATION when the number is unrecognised; it chooses between
     * the information and alert plurals.
     */
    private final AudioOutput.Severity stepType;

    /**
     * The message's category, or UNKNOWN when the number is unrecognised.
     */
    private final AudioOutput.Category kind;

    /**
     * The first non-empty of the message title, the formatted incident text and the headline.
     */
    private final String name;

    /**
     * Empty unless realtime is on and the delay is non-zero.
     */
    private final String durationText;

    private final String details;

    /**
     * Null unless the message detail holds line details (detail case 25).
     */
    private final String lineName;

    private final String startLabel;

    private final String endLabel;

    private final ChipIcon icon;

    private final ChipItem.ViewListener<ImageSourceData> actionHandler;

    /**
     * Stays null unless the line details list at least one line; equality does not compare it.
     */
    private LineIconSet transitLine;

    private final RoutingProtos.PatternValue extras;

    TransitStepInfo(Application app,
            IconStore store,
            Notice holder,
            boolean useRealTime,
            int delay,
            ChipAccessibilityInfo action,
            ChipItem.ViewListener<ImageSourceData> listener) {
        AudioOutput music = holder.message();
        if (action != null && (music.flags & 2) != 0) {
            ChipAccessibilityInfo.toBuilder(action)
                    .setLabel(music.accessibilityLabel)
                    .build();
        }
        realtime = useRealTime;
        AudioOutput.Severity type = AudioOutput.Severity.forNumber(music.severity);
        if (type == null) {
            type = AudioOutput.Severity.INFORMATION;
        }
        stepType = type;
        icon = NoticeIconLoader.load(music, store, IncidentIcons.severityBadgeIcon(holder));
        NoticeIconLoader.load(music, store, IncidentIcons.severityIcon(holder));
        IncidentIcons.severityLabel(app, type);
        AudioOutput.Category carrier = AudioOutput.Category.forNumber(music.category);
        if (carrier == null) {
            carrier = AudioOutput.Category.UNKNOWN;
        }
        kind = carrier;
        String generalName = music.headline;
        String specificName = IncidentIcons.formatText(music);
        // Example: an empty title with non-empty formatted text uses the formatted text, and if
        // both are empty the headline is used.
        if (!music.title.isEmpty()) {
            name = music.title;
        } else if (!specificName.isEmpty()) {
            name = specificName;
        } else {
            name = music.headline;
        }
        // When LocaleMatcher reports that the headline matches the chosen name, the headline is
        // blanked so details do not repeat the name.
        if (LocaleMatcher.matches(generalName, name)) {
            generalName = "";
        }
        // The delay minutes pick the plural form and fill its number; any severity other than
        // INFORMATION uses the alert plural.
        durationText = quantityText(app, useRealTime, type, delay,
                Plurals.informationDelay, Plurals.alertDelay);
        quantityText(app, useRealTime, type, delay,
                Plurals.informationDelayShort, Plurals.alertDelayShort);
        details = joinWithDot(generalName, music.subtitle);
        if (music.detailCase == 25) {
            AudioOutput.LineDetails direction;
            if (music.detailCase == 25) {
                direction = (AudioOutput.LineDetails) music.detail;
            } else {
                direction = AudioOutput.LineDetails.DEFAULT;
            }
            List lines = direction.lines;
            // An empty line list leaves transitLine null instead of building an empty icon set.
            transitLine = lines.isEmpty()
                    ? null
                    : new LineIconSet(ImmutableList.copyOf(lines), IconStore.Style.TRANSIT_AUTO);
            lineName = direction.lineName;
        } else {
            lineName = null;
        }
        formatTimeRange(app, music);
        LabelSet labels = music.labels;
        // A missing label set falls back to the default one, so the title and subtitle reads need
        // no null check.
        String startText = (labels == null ? LabelSet.DEFAULT : labels).title;
        String endText = (labels == null ? LabelSet.DEFAULT : labels).subtitle;
        // Start and end labels are kept only as a pair; if either is empty, both stay null.
        if (!startText.isEmpty()
                && !endText.isEmpty()) {
            startLabel = startText;
            endLabel = endText;
            LabelSet currentLabels = music.labels;
            String description = (currentLabels == null ? LabelSet.DEFAULT : currentLabels).description;
        } else {
            startLabel = null;
            endLabel = null;
        }
        actionHandler = listener;
        extras = null;

        if (holder.category() == AudioOutput.Category.CRISIS
                && listener != null
                && startLabel == null) {
            app.getString(Strings.crisisMessage);
        }
    }


    /**
     * Example: ("A", "B") gives "A · B"; an empty side yields the other unchanged, and two empty
     * sides yield an empty string.
     */
    private static String joinWithDot(String lead, String tail) {
        if (lead.isEmpty()) {
            return tail;
        }
        if (tail.isEmpty()) {
            return lead;
        }
        return lead + " · " + tail;
    }

    /**
     * Returns an empty string when realtime is off or minutes is 0; otherwise minutes picks the
     * plural and also fills the format argument, so 5 gives the five-minute form.
     */
    private static String quantityText(Context ctx, boolean useRealTime, AudioOutput.Severity mode, int minutes,
            @PluralsRes int resId, @PluralsRes int warningRes) {
        if (!useRealTime || minutes == 0) {
            return "";
        }
        return ctx.getResources()
                .getQuantityString(!AudioOutput.Severity.INFORMATION.equals(mode) ? warningRes : resId, minutes, minutes);
    }

    /**
     * Flag 0x200 marks a start time and 0x400 an end time; with neither set, the result is an
     * empty string.
     */
    private static String formatTimeRange(Context ctx, AudioOutput music) {
        if ((music.flags & 0x200) == 0 && (music.flags & 0x400) ==
                0) {
            return "";
        }
        // When only one bound is set, it serves as both ends of the range.
        TimeWithZone segmentA = (music.flags & 0x200) != 0
                ? (music.startTime == null ? TimeWithZone.DEFAULT : music.startTime)
                : (music.endTime == null ? TimeWithZone.DEFAULT : music.endTime);
        TimeWithZone segmentB = (music.flags & 0x400) != 0
                ? (music.endTime == null ? TimeWithZone.DEFAULT : music.endTime)
                : (music.startTime == null ? TimeWithZone.DEFAULT : music.startTime);
        // Seconds are converted to milliseconds for DateUtils, and the range is formatted in the
        // first bound's time zone.
        return ctx.getString(Strings.timeRange,
                DateUtils.formatDateRange(ctx, new Formatter(new StringBuilder(50)),
                        TimeUnit.SECONDS.toMillis(segmentA.seconds), TimeUnit.SECONDS.toMillis(segmentB.seconds),
                        524288, segmentA.timeZone));
    }

    @Override
    public ChipIcon getIcon() {
        return this.icon;
    }

    @Override
    public boolean equals(Object candidate) {
        if (!(candidate instanceof TransitStepInfo)) {
            return false;
        }
        TransitStepInfo other = (TransitStepInfo) candidate;
        // Compares severity, category, name, realtime, delay text, details, line name and end
        // label; the start label, icon, line set and listener are not compared.
        return Equality.equal(stepType, other.stepType) &&
                Equality.equal(kind, other.kind) &&
                Equality.equal(name, other.name) &&
                realtime == other.realtime &&
                Equality.equal(durationText, other.durationText) &&
                Equality.equal(details, other.details) &&
                Equality.equal(lineName, other.lineName) &&
                Equality.equal(endLabel, other.endLabel) &&
                Equality.equal(null, null);
    }

    /**
     * Hashes the same fields that equals compares, which keeps the two consistent for the
     * LinkedHashSet in toStepsWithAction.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[] {stepType, kind, name,
                        realtime, durationText, details, lineName, endLabel, null});
    }

    /**
     * Same as toStepsWithAction without action info.
     */
    public static ImmutableList<ImageSourceData> toSteps(HeaderImageCache cache, List<Notice> holders,
            ChipItem.ViewListener<ImageSourceData> callback) {
        return toStepsWithAction(cache, holders, callback, null);
    }

    /**
     * A null or empty list yields an empty list. Otherwise each notice becomes a step through the
     * cache, and the LinkedHashSet keeps first-seen order while dropping steps that compare equal,
     * so the result may be shorter than the input.
     */
    public static ImmutableList<ImageSourceData> toStepsWithAction(HeaderImageCache cache, List<Notice> holders,
            ChipItem.ViewListener<ImageSourceData> callback,
            ChipAccessibilityInfo actionInfo) {
        if (holders == null || holders.isEmpty()) {
            return ImmutableList.of();
        }
        Set<ImageSourceData> items = new LinkedHashSet<>();
        for (Notice holder : holders) {
            items.add(
                    cache.create(holder, false, 0, actionInfo, callback));
        }
        return ImmutableList.copyOf(items);
    }

    @Override
    public String getDetails() {
        return this.details;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
