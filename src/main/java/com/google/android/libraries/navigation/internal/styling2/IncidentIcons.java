/*
 * Turns alert and route-step proto data into UI pieces: severity badges and icons, localized
 * severity labels, icon URL pairs, callout texts, numeric incident ids, and side-of-road values.
 * Every method is static and reads proto fields directly. Each method checks a presence bit in
 * bitField0 or a payloadCase number before it trusts a field, and falls back to a default instance
 * or enum value when that check fails. Severity numbers that the enum does not recognise are
 * treated as INFORMATION throughout, so the ordinal switches never receive null.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.ew_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.kf_2;
import com.google.android.libraries.navigation.internal.collect.kl_2;
import com.google.android.libraries.navigation.internal.abk.q_2;
import com.google.android.libraries.navigation.internal.alerts.AlertItem;
import com.google.android.libraries.navigation.internal.alerts.SortOrder;
import com.google.android.libraries.navigation.internal.drawables.IconRes;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.iconcontext.IconContexts;
import com.google.android.libraries.navigation.internal.icons.ChipIcon;
import com.google.android.libraries.navigation.internal.icons.ColorApplier;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.strings.StringRes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class IncidentIcons {
    /**
     * Each alert's key is the importance from its payload when payloadCase is 25. For any other
     * payload, the key is the importance of the default ImportanceDetails.
     */
    private static final kl_2<AlertItem> severityOrdering = kf_2.a.a(alert -> {
        AudioOutput output = alert.getAudioOutput();
        return (output.payloadCase == 25 ? (AudioOutput.ImportanceDetails) output.payload : AudioOutput.ImportanceDetails.DEFAULT_INSTANCE).importance;
    });
    /**
     * The four severities, listed in increasing order: INFORMATION, WARNING, ALERT, CRITICAL.
     */
    private static final kl_2<AudioOutput.Severity> alertSeverities = kl_2.a(AudioOutput.Severity.INFORMATION, AudioOutput.Severity.WARNING, AudioOutput.Severity.ALERT, AudioOutput.Severity.CRITICAL);

    static {
        // Builds comparators keyed by SortOrder. In the severity comparator, a raw severity number
        // that forNumber cannot map is compared as if it were INFORMATION.
        new eh_2<>().a(SortOrder.DESCENDING_IMPORTANCE, severityOrdering.c()).a(SortOrder.DESCENDING_SEVERITY, (Comparator<AlertItem>) (alertA, alertB) -> {
            kl_2 reversed = alertSeverities.c();
            AudioOutput.Severity severityA = AudioOutput.Severity.forNumber(alertA.getAudioOutput().severity);
            AudioOutput.Severity severityB = AudioOutput.Severity.forNumber(alertB.getAudioOutput().severity);
            return reversed.compare(
                    severityA == null ? AudioOutput.Severity.INFORMATION : severityA,
                    severityB == null ? AudioOutput.Severity.INFORMATION : severityB
            );
        }).c();
    }

    // Switches on the severity enum's declaration order.
    @DrawableRes
    private static int severityBadgeIcon(AudioOutput.Severity severity) {
        // Only ordinals 1 and 2 get their own badge. Ordinal 0, ordinal 3 and any later ordinal
        // all fall to the info badge.
        switch (severity.ordinal()) {
            case 1:
                return IconRes.alertBadge;
            case 2:
                return IconRes.warningBadge;
            default:
                return IconRes.infoBadge;
        }
    }

    /**
     * Falls back to INFORMATION when the raw severity number is unknown. Calling ordinal() on the
     * null from forNumber would throw.
     */
    public static ChipIcon severityBadgeIcon(AlertItem alert) {
        AudioOutput.Severity severity = AudioOutput.Severity.forNumber(alert.getAudioOutput().severity);
        return ColorApplier.fromResource(severityBadgeIcon(severity == null ? AudioOutput.Severity.INFORMATION : severity));
    }

    @DrawableRes
    private static int severityIcon(AudioOutput.Severity severity) {
        // Uses the same mapping as the badge switch: ordinal 1 gives the alert icon, ordinal 2 the
        // warning icon, and every other ordinal the info icon.
        switch (severity.ordinal()) {
            case 1:
                return IconRes.alertIcon;
            case 2:
                return IconRes.warningIcon;
            default:
                return IconRes.infoIcon;
        }
    }

    public static ChipIcon severityIconRes(AlertItem alert) {
        AudioOutput.Severity severity = AudioOutput.Severity.forNumber(alert.getAudioOutput().severity);
        return ColorApplier.fromResource(severityIcon(severity == null ? AudioOutput.Severity.INFORMATION : severity));
    }

    /**
     * Both URLs come from the mapTexts set. The dark slot gets the default context with monochrome
     * callouts, and the light slot gets the dark-background context with monochrome callouts.
     */
    public static IoUtils mapIconUrls(RouteStep routeStep) {
        return new IconUrlsBuilder()
                .setDark(TextResolver.resolve(routeStep, TextResolver.mapTexts, IconContexts.TextContext.CONTEXT_DEFAULT_WITH_MONOCHROME_CALLOUTS))
                .setLight(TextResolver.resolve(routeStep, TextResolver.mapTexts, IconContexts.TextContext.CONTEXT_DARK_BACKGROUND_WITH_MONOCHROME_CALLOUTS))
                .build();
    }

    /**
     * Uses the defaultTexts set. The plain default context goes to the dark slot and the
     * dark-background context goes to the light slot.
     */
    public static IoUtils defaultIconUrls(RouteStep routeStep) {
        return new IconUrlsBuilder()
                .setDark(TextResolver.resolve(routeStep, TextResolver.defaultTexts, IconContexts.TextContext.CONTEXT_DEFAULT))
                .setLight(TextResolver.resolve(routeStep, TextResolver.defaultTexts, IconContexts.TextContext.CONTEXT_DARK_BACKGROUND))
                .build();
    }

    /**
     * Uses the mapTexts set, with the map context in the dark slot and the map night-mode context
     * in the light slot.
     */
    public static IoUtils monochromeIconUrls(RouteStep routeStep) {
        return new IconUrlsBuilder()
                .setDark(TextResolver.resolve(routeStep, TextResolver.mapTexts, IconContexts.TextContext.CONTEXT_MAP))
                .setLight(TextResolver.resolve(routeStep, TextResolver.mapTexts, IconContexts.TextContext.CONTEXT_MAP_NIGHT_MODE))
                .build();
    }

    /**
     * Start-name texts come first, then end-name texts. If neither bit is set, the result is an
     * empty list. A set bit with a null message still adds texts from RouteStep.DEFAULT_INSTANCE.
     */
    public static List<String> calloutTexts(AudioOutput audioOutput) {
        ArrayList<String> texts = new ArrayList<>();

        if ((audioOutput.bitField0 & 65536) != 0) {
            TextResolver.addTexts(texts, audioOutput.startName == null ? RouteStep.DEFAULT_INSTANCE : audioOutput.startName);
        }
        if ((audioOutput.bitField0 & 131072) != 0) {
            TextResolver.addTexts(texts, audioOutput.endName == null ? RouteStep.DEFAULT_INSTANCE : audioOutput.endName);
        }

        return texts;
    }

    public static String formatText(AudioOutput audioOutput) {
        return TransitSteps.createRawStep(audioOutput.text);
    }

    /**
     * Reads ids only from an incident payload (payloadCase 22). Any other payload case uses the
     * default IncidentDetails.
     */
    public static ex_2<Long> incidentIds(AudioOutput audioOutput) {
        dt_2 builder = new ew_2<>();
        AudioOutput.IncidentDetails details = (audioOutput.payloadCase == 22) ? (AudioOutput.IncidentDetails) audioOutput.payload : AudioOutput.IncidentDetails.DEFAULT_INSTANCE;
        for (String id : details.incidentIds) {
            // Any id that raises NumberFormatException is logged and skipped, so one bad id does
            // not lose the rest of the ids.
            try {
                builder.a(Long.valueOf(q_2.a(id, 10)));
            } catch (NumberFormatException e) {
                Logger.warn("Non-numeric incident id %s", id);
            }
        }
        return (ex_2<Long>) builder.a();
    }

    /**
     * Follows the same ordinal split as the icon switches. Because the method calls ordinal()
     * directly, the caller must pass a non-null severity.
     */
    public static String severityLabel(Context context, AudioOutput.Severity severity) {
        switch (severity.ordinal()) {
            case 1:
                return context.getString(StringRes.severityAlert);
            case 2:
                return context.getString(StringRes.severityWarning);
            default:
                return context.getString(StringRes.severityInformation);
        }
    }

    /**
     * Returns the side of the first output that has bit 8 set, has roadSideType SIDE_OF_ROAD, and
     * has bit 262144 set. Later matches are ignored. A null or empty list, or no match, gives
     * NONE.
     */
    public static AudioOutput.SideOfRoad findSideOfRoad(List<AudioOutput> outputs) {
        if (outputs != null) {
            for (AudioOutput output : outputs) {
                if ((output.bitField0 & 8) != 0) {
                    // An unrecognised road-side number is treated as UNKNOWN, so that output is
                    // skipped rather than causing a failure.
                    AudioOutput.RoadSideType roadSideType = AudioOutput.RoadSideType.forNumber(output.roadSideType);
                    if (roadSideType == null) {
                        roadSideType = AudioOutput.RoadSideType.UNKNOWN;
                    }
                    if (roadSideType == AudioOutput.RoadSideType.SIDE_OF_ROAD && (output.bitField0 & 262144) != 0) {
                        // A matching output whose sideOfRoad number is not recognised returns NONE
                        // and stops the search there.
                        return AudioOutput.SideOfRoad.forNumber(output.sideOfRoad) == null ? AudioOutput.SideOfRoad.NONE : AudioOutput.SideOfRoad.forNumber(output.sideOfRoad);
                    }
                }
            }
        }
        return AudioOutput.SideOfRoad.NONE;
    }

    /**
     * Takes its URL from the end-name message, or from the default RouteStep when that is null.
     */
    public static String getIconUrl(AudioOutput audioOutput, boolean isNightMode) {
        RouteStep icon = audioOutput.endName == null ? RouteStep.DEFAULT_INSTANCE : audioOutput.endName;
        // In night mode, the dark-background URL is preferred. If it resolves to null, the method
        // falls through to the default context, which is the only context used in day mode.
        if (isNightMode) {
            String darkUrl = TextResolver.resolve(icon, TextResolver.defaultTexts, IconContexts.TextContext.CONTEXT_DARK_BACKGROUND);
            if (darkUrl != null) {
                return darkUrl;
            }
        }
        return TextResolver.resolve(icon, TextResolver.defaultTexts, IconContexts.TextContext.CONTEXT_DEFAULT);
    }
}
