/*
 * Turns a NavigationState into a ManeuverCard of display texts, and draws icon drawables into
 * bitmaps. buildCardData reads the guidance progress, fills in the time, distance and destination
 * texts, and takes a snapshot of the builder. It then adds labels, a title chosen by state, and a
 * details block that draws on both the snapshot and the step texts from buildStepCard. Step texts
 * come from getStepText, which renders either the step's announcement instruction or its one-line
 * header lines through formatLines.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.IterableUtils;
import com.google.android.libraries.navigation.internal.constants.GravityConstants;
import com.google.android.libraries.navigation.internal.format.DistanceFormatter;
import com.google.android.libraries.navigation.internal.format.NavTextUtils;
import com.google.android.libraries.navigation.internal.format.TextFormatter;
import com.google.android.libraries.navigation.internal.graphics.DrawableUtils;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.instructions.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.instructions.InstructionTextBuilder;
import com.google.android.libraries.navigation.internal.instructions.RouteUtil;
import com.google.android.libraries.navigation.internal.labels.TextRes;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.resources.ColorRes;
import com.google.android.libraries.navigation.internal.resources.StringRes;
import com.google.android.libraries.navigation.internal.routing4.Instruction;
import com.google.android.libraries.navigation.internal.routing4.NavStepFactory;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.units.Dimension;
import com.google.android.libraries.navigation.internal.units.DimensionValue;

import java.util.Collection;

/** Formatter for {@link ManeuverCard}. */
public final class ManeuverCardFormatter {
    /** Width and height of icon bitmaps. */
    private static final Dimension iconSize = DimensionValue.dp(48.0);

    /**
     * The Application passed to the constructor, used for resources and strings in every call.
     */
    private final Context context;
    /**
     * get() is called at each use, so distance formatting uses whatever formatter the provider
     * returns at that time.
     */
    private final DataProvider<DistanceFormatter> settingsProvider;
    /**
     * Only now() is used, to compute the arrival time.
     */
    private final Clock stepInfo;
    private final TextFormatter textFormatter;
    private final TextFormatter.Config textFormatterConfig;
    /**
     * Renders instructions into InstructionTextBuilder output for getStepText and formatLines.
     */
    private final HeaderIconProvider textRenderer;
    private final int textColor;

    public ManeuverCardFormatter(Application application, DataProvider<DistanceFormatter> settingsProvider, HeaderIconProvider headerIconProvider, Clock clock) {
        context = application;
        this.settingsProvider = settingsProvider;
        textRenderer = headerIconProvider;
        stepInfo = clock;
        textFormatter = new TextFormatter(context.getResources());
        textFormatterConfig = new TextFormatter.Config().build();
        // The text color is read once here and reused for every later step text.
        textColor = context.getResources().getColor(ColorRes.TEXT_COLOR);
    }

    /**
     * Returns the drawable as a {@link Bitmap} with {@link #iconSize} width and height.
     */
    public final Bitmap createIconBitmap(Drawable drawable) {
        Checks.checkNotNull(drawable);

        // The pixel size is computed from the context on each call, and the bitmap is square.
        int bitmapSize = iconSize.toPixels(context);
        return DrawableUtils.toBitmap(drawable, bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
    }

    /**
     * Formats the navigation card.
     *
     * @param currentState The navigation state.
     */
    public final ManeuverCard buildCardData(NavigationState currentState) {
        ManeuverCardBuilder valueBuilder = ManeuverCard.newBuilder();
        // Progress is re-read for each value. nextStep may be null, which the title chain below
        // handles.
        Origin nextStep = currentState.guidance.getProgress().origin;
        Route route = currentState.guidance.getProgress().route;
        final int remainingSeconds = currentState.guidance.getProgress().getRemainingSeconds();
        final int remainingDistance = currentState.guidance.getProgress().remainingDistance;
        // -1 marks an unknown value. Each flag gates the texts that need it, and together the two
        // flags select one of four details layouts.
        final boolean hasTimeInfo = remainingSeconds != -1;
        final boolean hasDistanceInfo = remainingDistance != -1;

        if (hasTimeInfo) {
            // now() is divided by 1000 and the remaining seconds are added. For example, a now()
            // of 5,000,000 with 600 seconds left gives 5,600.
            long stepEtaMillis = stepInfo.now() / 1000L + remainingSeconds;

            // ETA with timezone
            String eta = NavTextUtils.EtaText.build(context, stepEtaMillis, route.getTimeZone(), route.getLocale()).text.toString();
            // The same ETA string feeds the time, the sub text and the cue text through different
            // resources. Without time info all three stay empty.
            valueBuilder
                    .setTime(textFormatter.of(TextRes.ETA_TEXT).withArgs(eta).format("%s"))
                    .setSubText(textFormatter.of(GravityConstants.DURATION_LABEL).withArgs(eta).format("%s"))
                    .setCueText(
                            textFormatter
                                    .of(TextRes.DURATION_TEXT)
                                    .withArgs(textFormatter.ofValue(eta).build())
                                    .format("%s"));
        }

        if (hasDistanceInfo) {
            // setEta receives the remaining distance, formatted in the route's unit. It stays
            // empty when the distance is unknown.
            valueBuilder.setEta(
                    settingsProvider
                            .get()
                            .formatDistance(
                                    remainingDistance, route.distanceUnit, true, true, textFormatterConfig, null));
        }

        // Without a destination the full description stays empty, and any later text built from it
        // gets an empty argument.
        if (route.getDestination() != null) {
            valueBuilder.setFullDescription(route.getDestination().getSummary(context.getResources(), true));
        }

        // This snapshot is taken after the destination summary is set and before the duration and
        // label are set, so getFullDescription() on it returns that summary here.
        ManeuverCard navigationSummary = valueBuilder.build();

        // Both values are needed because the label combines the short duration with the
        // destination summary taken from the snapshot.
        if (hasTimeInfo && hasDistanceInfo) {
            Spanned stepDuration =
                    NavTextUtils.formatDuration(
                            context.getResources(),
                            remainingSeconds,
                            NavTextUtils.TextStyle.SHORT);

            valueBuilder
                    .setPrimaryText(stepDuration)
                    .setLabel(
                            textFormatter
                                    .of(StringRes.ETA_DISTANCE)
                                    .withArgs(
                                            stepDuration,
                                            navigationSummary.getFullDescription())
                                    .format("%s"));

            // The speed text adds the destination name, so it is set only when a destination
            // exists and both values are known.
            if (route.getDestination() != null) {
                CharSequence summary =
                        textFormatter
                                .of(StringRes.ETA_DISTANCE_DESTINATION)
                                .withArgs(
                                        stepDuration,
                                        navigationSummary.getFullDescription(),
                                        route.getDestination().getName(true))
                                .format("%s");
                valueBuilder.setSpeedText(summary);
            }
        }

        // The title and content description are chosen in order of precedence: arrival first, then
        // a route label, then a missing step, and only after those the step texts.
        if (currentState.arrived) {
            final CharSequence destinationName;
            if (route.getDestination() != null) {
                destinationName = route.getDestination().getName(true);
            } else {
                // Falls back to a generic destination string when the route has no destination.
                destinationName = context.getString(StringRes.DESTINATION);
            }

            valueBuilder.setTitle(destinationName).setContentDescription(destinationName);
        } else if (RouteUtil.hasRouteLabel(currentState)) {
            final CharSequence routeLabel = context.getString(RouteUtil.getRouteLabel(currentState));
            valueBuilder.setTitle(routeLabel).setContentDescription(routeLabel);
        } else if (nextStep == null) {
            final CharSequence unknownStep = context.getString(StringRes.UNKNOWN_STEP);
            valueBuilder.setTitle(unknownStep).setContentDescription(unknownStep);
        } else {
            // This is a step.
            ManeuverCard stepSummary = buildStepCard(nextStep, route.distanceUnit, currentState.guidance.getProgress().stepIndex, currentState.isDetailed());

            // Only the title, subtitle, duration, content description and alt text are copied from
            // the step card. buildStepCard never sets its other fields, so they hold empty
            // defaults and are not used.
            valueBuilder
                    .setTitle(stepSummary.getTitle())
                    .setSubtitle(stepSummary.getSubtitle())
                    .setDuration(stepSummary.getDuration())
                    .setContentDescription(stepSummary.getContentDescription())
                    .setAltText(stepSummary.getAltText());

            // This second snapshot merges the step texts with the card-level cue, speed and
            // description texts set earlier, so the details below read all of them from one card.
            stepSummary = valueBuilder.build();

            if (hasDistanceInfo) {
                if (hasTimeInfo) {
                    // Used when both values are known: the cue text, a blank line, then the
                    // duration and the speed text on consecutive lines.
                    valueBuilder.setDetails(
                            textFormatter
                                    .ofPattern("{0}\n\n{1}\n{2}")
                                    .withArgs(
                                            stepSummary.getCueText(),
                                            stepSummary.getDuration(),
                                            stepSummary.getSpeedText())
                                    .format("%s"));
                } else {
                    // Used when only the distance is known: the cue text and the destination
                    // summary, separated by a blank line.
                    valueBuilder.setDetails(
                            textFormatter
                                    .ofPattern("{0}\n\n{1}")
                                    .withArgs(
                                            stepSummary.getCueText(),
                                            stepSummary.getFullDescription())
                                    .format("%s"));
                }
            } else {
                if (hasTimeInfo) {
                    // Used when only the time is known: the cue text and the speed text, separated
                    // by a blank line.
                    valueBuilder.setDetails(
                            textFormatter
                                    .ofPattern("{0}\n\n{1}")
                                    .withArgs(stepSummary.getCueText(), stepSummary.getSpeedText())
                                    .format("%s"));
                } else {
                    // Used when neither value is known: the details are the cue text alone, with
                    // no pattern applied.
                    valueBuilder.setDetails(stepSummary.getCueText());
                }
            }
        }

        return valueBuilder.build();
    }

    private final ManeuverCard buildStepCard(
            Origin step, DistanceSettings.DistanceUnit distanceUnit, int currentStepIndex, boolean detailed) {
        // Both step and unit are required, because the title and the distance text are built from
        // them.
        Checks.checkNotNull(step);
        Checks.checkNotNull(distanceUnit);

        // The content description uses the two-line form and fuses in the announcement instruction
        // only when detailed is true.
        final ManeuverCardBuilder maneuverCardBuilder =
                ManeuverCard.newBuilder()
                        .setTitle(
                                InstructionTextBuilder.formatTitle(
                                        context, settingsProvider.get(), currentStepIndex, step, distanceUnit, 1.0f))
                        .setSubtitle(InstructionTextBuilder.formatSubtitle(context, step, 1.0f))
                        .setDuration(
                                InstructionTextBuilder.formatDuration(
                                        settingsProvider.get(), currentStepIndex, distanceUnit))
                        .setContentDescription(getStepText(step, /* singleLine= */ false, detailed));

        // The alt text is always the single-line header form and never uses the announcement
        // instruction.
        maneuverCardBuilder.setAltText(
                getStepText(step, /* singleLine= */ true, /* fuseInstruction= */ false));

        return maneuverCardBuilder.build();
    }

    /**
     * Returns a textual description of the navigation step. When {@code singleLine} is false, a
     * non-empty second line is appended.
     */
    public final CharSequence getStepText(
            Origin currentStep, boolean singleLine, boolean fuseInstruction) {
        // Fusing needs both the flag and an announcement instruction; otherwise the header path
        // below runs.
        Instruction instruction = NavStepFactory.findAnnouncementInstruction(currentStep);
        if (fuseInstruction && instruction != null) {
            InstructionTextBuilder instructionTextBuilder =
                    InstructionTextBuilder.create(
                            context,
                            false,
                            textColor,
                            1.0f,
                            1.0f,
                            1.0f);

            // Only the first rendered text is returned, so any further entries produced by
            // appendLine are dropped.
            textRenderer.appendLine(instruction, true, null, instructionTextBuilder);
            return ImmutableList.copyOf(instructionTextBuilder.texts).get(0);
        }

        HeaderIconProvider.Result result =
                HeaderIconProvider.getHeader(context, currentStep, HeaderIconProvider.Mode.ONE_LINE);
        // When there are no primary header lines, the step's raw text is returned, even in
        // two-line mode.
        if (result.primaryLines.isEmpty()) {
            return currentStep.text;
        }

        // The first formatted primary line, or an empty string when formatting yields no lines.
        CharSequence line =
                IterableUtils.getFirst(formatLines(textRenderer, result.primaryLines, result.primaryWidth, textColor), "");
        if (singleLine) {
            return line;
        }

        CharSequence secondaryLine =
                IterableUtils.getFirst(
                        formatLines(textRenderer, result.secondaryLines, result.secondaryWidth, textColor), "");
        // The two lines are joined by a space. For example, "Turn left" and "Toward exit" give
        // "Turn left Toward exit", and an empty second line leaves the first line as it is.
        return TextUtils.isEmpty(secondaryLine) ? line : TextUtils.concat(line, " ", secondaryLine);
    }

    private final ImmutableList<CharSequence> formatLines(
            HeaderIconProvider textRenderer,
            Collection<Instruction> lines,
            int maximumLineCount,
            int textColor) {
        // A new builder is made on each call and sized to the number of input lines, so texts
        // holds only this call's output.
        InstructionTextBuilder instructionTextBuilder =
                new InstructionTextBuilder(
                        context,
                        lines.size(),
                        1,
                        Integer.MAX_VALUE,
                        true,
                        null,
                        true,
                        textColor,
                        1.0f,
                        1.0f,
                        1.0f,
                        0,
                        null,
                        null);
        // maximumLineCount is passed through to appendLines; callers supply the header result's
        // width fields for it.
        textRenderer.appendLines(
                lines, maximumLineCount, false, null, instructionTextBuilder);
        // The texts are copied into an immutable list before they are returned.
        return ImmutableList.copyOf(instructionTextBuilder.texts);
    }
}
