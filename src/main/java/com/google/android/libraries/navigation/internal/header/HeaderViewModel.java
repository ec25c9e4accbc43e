/*
 * Holds the display state of one route step's header card and turns navigation status into the
 * texts, icons and styles that HeaderState readers pull through its getters. The constructor fixes
 * the step, its arrow palettes and maneuver icons, and builds the icon strip through setExpanded.
 * It then fills texts from the current NavigationStatus when the step is the current one, or only
 * the distance label when it is not. Later, updateFromState recomputes whether the step is
 * current, and onStateChanged refreshes labels, instruction texts and visibility, recording the
 * prior state as the alternate when the driving or traffic display flips. setExpanded rebuilds the
 * icon strip and re-renders only texts that are already present, while the static builders turn a
 * step and a LabelStyle into styled distance labels and instruction lines.
 */
package com.google.android.libraries.navigation.internal.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconProvider;
import com.google.android.libraries.geo.navcore.ui.header.views.PassPointConverter;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer.ArrowPalette;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer.TurnArrowStyle;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.ValueSuppliers;
import com.google.android.libraries.navigation.internal.cards.StepCard;
import com.google.android.libraries.navigation.internal.changes.ChangeSource;
import com.google.android.libraries.navigation.internal.changes.ChangeSource.Context2;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.collect.FixedList;
import com.google.android.libraries.navigation.internal.directions3.DirectionsCard;
import com.google.android.libraries.navigation.internal.directions3.HeaderImageCache;
import com.google.android.libraries.navigation.internal.directions3.HeaderImageLoader;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.formatting.TextJoiner;
import com.google.android.libraries.navigation.internal.formatting.TextStyles.StyleBuilder;
import com.google.android.libraries.navigation.internal.headermodel.HeaderState;
import com.google.android.libraries.navigation.internal.headermodel.HeaderState.ArrowLayout;
import com.google.android.libraries.navigation.internal.headermodel.HeaderState.Listener;
import com.google.android.libraries.navigation.internal.headermodel.HeaderState.ModeChooser;
import com.google.android.libraries.navigation.internal.headermodel.HeaderState.TurnStyleSet;
import com.google.android.libraries.navigation.internal.instructions.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.instructions.InstructionLines;
import com.google.android.libraries.navigation.internal.instructions.TextBuilder;
import com.google.android.libraries.navigation.internal.maneuvers.ManeuverTypes;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatus;
import com.google.android.libraries.navigation.internal.providers.DistanceFormatterProvider;
import com.google.android.libraries.navigation.internal.resources.ColorSource;
import com.google.android.libraries.navigation.internal.resources.Dimension;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.routing4.NavStepFactory;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;

import java.util.List;

/**
 * View model implementation for single Route header cards.
 */
public class HeaderViewModel implements Context2, HeaderState {
    /**
     * Added to every turn icon resource index and returned as-is by getTurnType.
     */
    private final int priority;
    private final Runnable onClick;
    /**
     * Route state last read from the session; updateLabels and buildSubtitle take the step
     * distance and unit from it, so it must be refreshed before they run.
     */
    private RouteState routeSnapshot;
    /**
     * Copied from NavigationStatus.routeActive on each onStateChanged, and false for a card that
     * is not current at construction; isIncidents returns it.
     */
    private boolean isRouteActive;
    /**
     * True when this card's step is the identical object (==) to the session's current step; after
     * construction only updateFromState reassigns it, and the palettes and primaryIcon picked from
     * it at construction stay as they were.
     */
    private boolean isPrimary;
    private final Origin routeData;
    private final HeaderIconProvider iconProvider;
    private final DistanceFormatter formatter;
    /**
     * Returned by isEnabled and changed only through setExpanded, which skips all work when the
     * value is unchanged.
     */
    private boolean expanded;
    private final LabelStyle style;
    private final ArrowLayout viewStyle;
    private final ModeChooser actionStyle;
    private final TurnStyleSet iconStyle;
    private final TurnArrowDrawer cardFactory;

    /**
     * Four palettes are chosen once from the arrow style by expanded state and primary flag;
     * pickCardStyle selects among them.
     */
    private final ArrowPalette collapsedCardStyle;
    private final ArrowPalette expandedCardStyle;
    private final ArrowPalette collapsedAltStyle;
    private final ArrowPalette expandedAltStyle;
    private final int flags;
    /**
     * Separate from isVisible(), which returns isPrimary; this field is what isDriving and
     * isTraffic check.
     */
    private boolean isVisible;
    private final boolean isHidden;

    private final DirectionsCard stepViewModel;
    private final PassPointConverter headerModel;

    /**
     * Maneuver of the previous step, set only for a current step that is distant from its previous
     * one; see buildIcon.
     */
    private final ManeuverTypes.ManeuverType primaryIcon;
    /**
     * Maneuver of this step, or null when it has none; isExpanded reports whether it is set.
     */
    private final ManeuverTypes.ManeuverType icon;
    private final Context context;
    private final Listener actionHandler;
    /**
     * Styled distance label and its plain formatted form (returned by getTimeText), both rewritten
     * by updateLabels.
     */
    private CharSequence title;
    /**
     * The three instruction texts are set together by updateCombinedText or cleared together, so
     * isOffline is true exactly when they hold text.
     */
    private CharSequence primaryText;
    private CharSequence secondaryText;
    private CharSequence combinedText;
    private String distance;
    /**
     * Rebuilt by setExpanded; null only until the constructor's first setExpanded call.
     */
    private MultiIconProvider headerView;
    private final NavState navState;

    /**
     * Returned by getAlternate; starts as the constructor argument and is replaced by a snapshot
     * when onStateChanged sees the driving or traffic display change.
     */
    private HeaderState pendingModel;
    private final boolean showsIcon;

    /**
     * Fields read by buildIcon, pickCardStyle and updateLabels are assigned before those calls
     * run; showsIcon in particular must precede setExpanded, since pickCardStyle reads it.
     */
    public HeaderViewModel(
            Context context1, HeaderIconProvider iconProvider, DistanceFormatter formatter, TimeFormatter timeFormatter, LabelStyle style,
            ArrowLayout viewStyle, ModeChooser actionStyle, TurnStyleSet iconStyle, TurnArrowDrawer cardFactory, TurnArrowStyle arrowStyle, HeaderImageLoader stepViewModel,
            NavState header,
            HeaderImageCache headerModel, Origin  routeData, NavigationStatus headerViewModel,
            Listener actionHandler, boolean expanded,
            HeaderState pendingModel,
            Runnable tapAction, Runnable onClick, boolean isHidden, boolean showsIcon, int priority) {
        this.context = context1;
        this.routeData = routeData;
        this.iconProvider = iconProvider;
        this.formatter = formatter;
        this.actionHandler = actionHandler;
        // The compare is by reference, so an equal but distinct step object counts as not current.
        this.isPrimary = routeData == headerViewModel.session.routes.current().currentStep;
        this.style = style;
        this.viewStyle = viewStyle;
        this.actionStyle = actionStyle;
        this.iconStyle = iconStyle;
        this.cardFactory = cardFactory;
        this.headerModel = new PassPointConverter(routeData, iconProvider);
        // Palettes depend on the primary flag computed just above; later changes to isPrimary
        // leave them as picked here.
        this.collapsedCardStyle = arrowStyle.pickEndStyle(false, isPrimary);
        this.expandedCardStyle = arrowStyle.pickEndStyle(true, isPrimary);
        this.collapsedAltStyle = arrowStyle.pickStartStyle(false, isPrimary);
        this.expandedAltStyle = arrowStyle.pickStartStyle(true, isPrimary);
        this.flags = arrowStyle.flags;
        this.onClick = onClick;
        this.navState = header;
        this.priority = priority;
        // buildIcon reads isPrimary and routeData, so it must come after both are set.
        primaryIcon = buildIcon();
        icon = ManeuverTypes.hasManeuver(routeData) ? ManeuverTypes.fromStep(routeData) : null;
        routeSnapshot = headerViewModel.session.routes.current();
        String routeName = routeSnapshot.route.getName();
        DistanceSettings.DistanceUnit unit = routeSnapshot.route.distanceUnit;
        // Without an image loader no DirectionsCard is built and getColorScheme returns null; with
        // one, the image cache is required, otherwise checkNotNull fails with the given message.
        this.stepViewModel =
                stepViewModel == null
                        ? null
                        : DirectionsCard.create(
                                stepViewModel,
                                Checks.checkNotNull(
                                        headerModel,
                                        "Should be set if directionsStepViewModelImplFactory is"),
                                context1,
                                routeData,
                                routeSnapshot.route,
                                routeName,
                                formatter,
                                unit,
                                timeFormatter,
                                expanded,
                                tapAction,
                                null);
        this.showsIcon = showsIcon;
        // headerView is still null, so this first call always builds the icon strip even when
        // expanded is false; the texts are still null, so the re-render branches inside are
        // skipped.
        setExpanded(expanded);
        this.isHidden = isHidden;

        // A current step takes its texts and visibility from the live status; any other card
        // clears the instruction texts and is visible unless hidden, because isShown with a false
        // primary flag reduces to !isHidden.
        if (isPrimary) {
            onStateChanged(headerViewModel);
        } else {
            isRouteActive = false;
            primaryText = null;
            secondaryText = null;
            combinedText = null;
            isVisible = isShown(routeData, routeSnapshot.onRoute, false);
            updateLabels();
        }
        // Assigned last, so it replaces any alternate that onStateChanged recorded during
        // construction.
        this.pendingModel = pendingModel;
    }

    /**
     * Example: a current step whose previous step has a maneuver and passes isDistantFromPrevious
     * yields that previous maneuver; the first step (no previous) or a non-current card yields
     * null.
     */
    private ManeuverTypes.ManeuverType buildIcon() {
        Origin tile = routeData;
        Origin path = tile.previous;
        if (isPrimary && NavStepFactory.isDistantFromPrevious(tile) && path != null) {
            return iconFor(path);
        } else {
            return null;
        }
    }

    private static ManeuverTypes.ManeuverType iconFor(Origin path) {
        if (ManeuverTypes.hasManeuver(path)) {
            return ManeuverTypes.fromStep(path);
        } else {
            return null;
        }
    }

    @Override
    public ManeuverTypes.ManeuverType getSecondaryStyle() {
        return primaryIcon;
    }

    @Override
    public ManeuverTypes.ManeuverType getPrimaryStyle() {
        return icon;
    }

    @Override
    public int getTurnIconResource(int variantA, boolean viewStyle1, boolean actionStyle1) {
        return priority + baseIconResource(variantA, viewStyle1, actionStyle1);
    }

    private int baseIconResource(int base, boolean first, boolean second) {
        return base + getArrowLayout().getLayoutIndex(first, second, isVisible(), isEnabled());
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public CharSequence getSecondaryText() {
        return secondaryText;
    }

    @Override
    public CharSequence getPrimaryText() {
        return primaryText;
    }

    @Override
    public CharSequence getInstructionText() {
        return combinedText;
    }

    @Override
    public String getTimeText() {
        return distance;
    }

    public Origin getRouteData() {
        return routeData;
    }

    @Override
    public ArrowLayout getArrowLayout() {
        return viewStyle;
    }

    @Override
    public TurnStyleSet getArrowStyleSet() {
        return iconStyle;
    }

    @Override
    public ModeChooser getArrowSelector() {
        return actionStyle;
    }

    /**
     * The isPrimary parameter shadows the field; when it is false only isHidden matters, otherwise
     * NavStepFactory.shouldKeep must also accept the step.
     */
    private boolean isShown(Origin data, boolean isEnabled, boolean isPrimary) {
        return !isHidden && (!isPrimary || NavStepFactory.shouldKeep(data, isEnabled));
    }

    /**
     * isBicycling returns showsIcon, so icon-showing cards use the start palettes, which
     * verifyNotNull requires to exist; other cards use the end palettes.
     */
    private ArrowPalette pickCardStyle() {
        if (isBicycling()) {
            return
                    Checks.verifyNotNull(expanded ? expandedAltStyle : collapsedAltStyle);
        } else  {
            return expanded ? expandedCardStyle : collapsedCardStyle;
        }
    }

    @Override
    public String getRoadName() {
        // When a distance label exists, the formatted distance is joined ahead of the road name.
        if (isCompact()) {
            return new TextJoiner(context).append(getTimeText()).append(routeData.roadName).toString();
        } else {
            return routeData.roadName;
        }
    }

    @Override
    public String getLaneText() {
        return routeData.lanes.toString();
    }

    @Override
    public Boolean isOffline() {
        // True only after updateCombinedText has filled all three texts; onStateChanged and the
        // constructor clear them together.
        return combinedText != null && primaryText != null && secondaryText != null;
    }

    @Override
    public Boolean isBicycling() {
        return showsIcon;
    }

    @Override
    public Boolean isWalking() {
        return isHidden;
    }

    @Override
    public CharSequence getTertiaryText() {
        return routeData.description;
    }

    @Override
    public Boolean isIncidents() {
        return isRouteActive;
    }

    @Override
    public Boolean isCompact() {
        CharSequence value = title;
        return value != null && value.length() > 0;
    }

    @Override
    public Boolean isExpanded() {
        return icon != null;
    }

    @Override
    @SuppressLint("ClientParametersUsage")
    public Boolean isTransit() {
        return false;
    }

    @Override
    public Boolean isEnabled() {
        return expanded;
    }

    @Override
    public Boolean isVisible() {
        return isPrimary;
    }

    @Override
    public StepCard getColorScheme() {
        return stepViewModel;
    }

    @Override
    public Boolean isTraffic() {
        // Requires a previous-maneuver icon, an active route, visibility, no instruction texts,
        // isDriving false and a card that is not hidden.
        return primaryIcon != null && isRouteActive && isVisible && !isOffline() && !isDriving() && !isWalking();
    }

    @Override
    public Boolean isDriving() {
        // Reads headerView, which the constructor sets through setExpanded before any getter can
        // run.
        return headerView.steps != null && isVisible && !isOffline();
    }

    @Override
    public MultiIconProvider getTitleView() {
        return headerView;
    }

    @Override
    public PassPointConverter getSubtitleView() {
        return headerModel;
    }

    @Override
    public int getTurnType() {
        return priority;
    }

    @Override
    public ChipItem.Result getLaneState() {
        // Side effect: each call reports this step to the listener before returning the default
        // result.
        actionHandler.onUpdate(routeData);
        return ChipItem.Result.DEFAULT;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The headerView null check forces the build on the first call from the constructor.
        if (this.expanded != expanded || this.headerView == null) {
            // Assigned before pickCardStyle, which reads it to choose the expanded or collapsed
            // palette.
            this.expanded = expanded;

            List path = NavStepFactory.hasLabels(routeData) ? routeData.labels : null;

            this.headerView = new MultiIconProvider(path, cardFactory, pickCardStyle(), flags);

            DirectionsCard stepViewModel = this.stepViewModel;
            if (stepViewModel != null) {
                stepViewModel.setExpanded(expanded);
            }

            // Re-renders instruction texts only if they are present, so texts cleared by
            // onStateChanged stay cleared.
            if (isOffline()) {
                updateCombinedText();
            }

            // Likewise the distance label is rebuilt only when it already has text, picking up the
            // new expanded sizes and colors.
            if (isCompact()) {
                updateLabels();
            }
        }
    }

    @Override
    public void onRouteChanged(ChangeSource source) {
        // The change source is ignored; every route change just runs the click callback given at
        // construction.
        onClick.run();
    }

    /**
     * For a non-current card, or when there is no session, only isRouteActive is updated.
     */
    public void onStateChanged(NavigationStatus headerViewModel) {
        isRouteActive = headerViewModel.routeActive;
        NavigationSession navigation = headerViewModel.session;
        if (isPrimary && navigation != null) {
            routeSnapshot = navigation.routes.current();
            updateLabels();

            // Captured before texts and visibility change so it can serve as the alternate state.
            HeaderState snapshot = new HeaderStateSnapshot(this);

            // Instruction texts appear only when the route is active, the session is guiding and
            // the step has an announcement instruction; buildTitle relies on that instruction
            // existing.
            boolean isTransmitting = isRouteActive && navigation.isGuiding();
            boolean hasAnnouncement = NavStepFactory.findAnnouncementInstruction(routeData) != null;
            if (isTransmitting && hasAnnouncement) {
                updateCombinedText();
            } else {
                combinedText = null;
                primaryText = null;
                secondaryText = null;
            }
            // With an inactive route both flags passed are false, so visibility reduces to
            // !isHidden; with an active one, shouldKeep decides from whether the route state is on
            // route.
            isVisible = isShown(routeData, isRouteActive && routeSnapshot.onRoute, isRouteActive);
            // Keep the earlier state as the alternate when the shown parts changed.
            if (!snapshot.isDriving().equals(isDriving()) || !snapshot.isTraffic().equals(isTraffic())) {
                pendingModel = snapshot;
            }
        }
    }

    /**
     * Only isPrimary changes here; onStateChanged refreshes only current cards, so calling this
     * first lets a step that just became current be refreshed by the next onStateChanged.
     */
    public void updateFromState(NavigationStatus headerViewModel) {
        NavigationSession navigation = headerViewModel.session;
        if (navigation != null) {
            isPrimary = routeData == navigation.routes.current().currentStep;
        }
    }

    @Override
    public HeaderState getAlternate() {
        return pendingModel;
    }

    private void updateLabels() {
        RouteState snapshot = this.routeSnapshot;
        DistanceSettings.DistanceUnit unit = snapshot.route.distanceUnit;
        // A current card measures from the live position to the step; other cards use the step's
        // own length in meters.
        int distance = (isPrimary
                ? snapshot.distanceToStep
                : routeData.distanceMeters);
        title =
                buildLabel(
                        distance,
                        unit,
                        this.style,
                        this.formatter,
                        expanded,
                        showsIcon,
                        getArrowStyleSet(),
                        isPrimary,
                        context);
        this.distance =
                this.formatter.format(
                        distance, unit, true, false);
    }

    /** Builds the styled distance label; a given style set with a context supplies the colors and relative size. */
    public static CharSequence buildLabel(
            int value,
            DistanceSettings.DistanceUnit unit,
            com.google.android.libraries.navigation.internal.header.HeaderViewModel.LabelStyle style,
            DistanceFormatter formatter,
            boolean expanded,
            boolean showsIcon,
            TurnStyleSet iconStyle,
            Boolean isPrimary,
            Context context) {
        StyleBuilder attrs = new StyleBuilder();
        StyleBuilder styleAttrs = new StyleBuilder();
        int size = expanded ? (showsIcon ? (style.overrideSize != null? style.overrideSize : style.selectedSize) : style.selectedSize) : style.normalSize;
        StyleBuilder sizeAttrs;
        // The themed path needs the style set, the primary flag and a context; if any is missing
        // it falls back to the LabelStyle's shadow, relative size and color.
        if (iconStyle != null && isPrimary != null && context != null) {
            ColorSource photoColor = iconStyle.primaryColor(isPrimary);
            Integer textColor = photoColor != null ? photoColor.getColor(context) : null;
            ColorSource courseStyle = iconStyle.secondaryColor(isPrimary);
            Integer r =  courseStyle != null ? courseStyle.getColor(context) : null;
            // The secondary color falls back to the style's line color.
            Integer letterSpacing = r == null ? style.pickValue(expanded, showsIcon) : r;
            Dimension style1 =  iconStyle.primarySize();
            Float f =  style1 != null ? style1.toPixels(context) : null;
            Dimension screenPixelDensity = iconStyle.secondarySize();
            Float fontScale =  screenPixelDensity != null ? screenPixelDensity.toPixels(context) : null;
            // Relative size is secondary pixel size over primary pixel size, so 15px over 20px
            // gives 0.75; a missing or zero primary size leaves it null, which avoids dividing by
            // zero, and letterSpacing is used instead.
            Float p = fontScale != null && f != null && f > 0.0f ? fontScale / f : null;
            if (style.hasShadow) {
                attrs = attrs.withShadow();
            }
            // A missing primary color leaves the text color unset in attrs.
            if (textColor != null) {
                attrs = attrs.withColor(textColor);
            }
            // With LabelStyle's fixed fields the fallback factor is 0.6.
            sizeAttrs = styleAttrs.withRelativeSize(p != null ? p : style.letterSpacing).withColor(letterSpacing);
        } else {
            if (style.hasShadow) {
                attrs = attrs.withShadow();
            }
            sizeAttrs = styleAttrs
                    .withRelativeSize(style.letterSpacing)
                    .withColor(style.pickValue(expanded, showsIcon));
        }
        return TextBuilder.build(value, unit, formatter, attrs, sizeAttrs);
    }

    private void updateCombinedText() {
        // Both builders keep only the first line their InstructionLines collected.
        CharSequence text = buildTitle(context, iconProvider, routeData, style, expanded, showsIcon);
        CharSequence c = buildSubtitle(context, formatter, iconProvider, routeData, routeSnapshot, style, expanded, showsIcon);
        // Joined with a single space; all three fields are set together, which makes isOffline
        // true.
        this.combinedText = TextUtils.concat(text, " ", c);
        this.primaryText = text;
        this.secondaryText = c;
    }

    public static class LabelStyle {
        private final Integer altOverrideValue;
        private final Integer overrideValue;
        private final int altValue;
        private final int defaultValue;
        public final int normalSize;
        public final int selectedSize;
        public final float letterSpacing;
        public final float lineSpacing;
        public final float spacingMultiplier;
        public final boolean hasShadow;
        public final Integer overrideSize;

        // Only normalSize and selectedSize are taken from the arguments; the rest use fixed values.
        public LabelStyle(
                boolean hasShadow,
                int normalSize,
                int selectedSize,
                float letterSpacing,
                float lineSpacing,
                float spacingMultiplier,
                int defaultValue,
                int altValue,
                Integer overrideValue,
                Integer altOverrideValue,
                Integer overrideSize) {
            this.hasShadow = true;
            this.normalSize = normalSize;
            this.selectedSize = selectedSize;
            this.letterSpacing = 0.6f;
            this.lineSpacing = 0.6f;
            this.spacingMultiplier = 0.75f;
            this.defaultValue = -1;
            this.altValue = -1;
            this.overrideValue = null;
            this.altOverrideValue = null;
            this.overrideSize = null;
        }

        /**
         * Expanded picks the highlight value, otherwise the normal one; an override replaces
         * either only when showsIcon is true. With the constructor's fixed fields both overrides
         * are null and both values are -1, so the result is -1 either way.
         */
        public int pickValue(boolean expanded, boolean showsIcon) {
            int normal = defaultValue;
            int highlight = altValue;

            if (showsIcon && overrideValue != null) {
                normal = overrideValue;
            }

            if (showsIcon && altOverrideValue != null) {
                highlight = altOverrideValue;
            }

            return expanded ? highlight : normal;
        }
    }

    private static CharSequence buildTitle(Context context, HeaderIconProvider iconProvider, Origin tile, LabelStyle style, boolean expanded, boolean showsIcon) {
        boolean hasShadow = style.hasShadow;
        // Expanded cards use overrideSize when showing icons and it is set, else selectedSize;
        // collapsed cards use normalSize, so normal 14 and selected 18 give 18 when expanded.
        int size = expanded ? (showsIcon ? (style.overrideSize != null ? style.overrideSize : style.selectedSize) : style.selectedSize) : style.normalSize;
        InstructionLines spec = InstructionLines.create(context, hasShadow, size, style.lineSpacing, 1f, style.spacingMultiplier);
        // The provider appends lines for the announcement instruction into spec; only the first is
        // kept.
        iconProvider.addInstruction(NavStepFactory.findAnnouncementInstruction(tile), true, null,spec);
        return (CharSequence) FixedList.copyOf(spec.lines).get(0);
    }

    private static CharSequence buildSubtitle(Context context, DistanceFormatter formatter, HeaderIconProvider iconProvider, Origin tile, RouteState snapshot, LabelStyle style, boolean expanded, boolean showsIcon) {
        boolean hasShadow = style.hasShadow;
        int size = expanded ? (showsIcon ? (style.overrideSize != null ? style.overrideSize : style.selectedSize) : style.selectedSize) : style.normalSize;
        float lineSpacing = style.lineSpacing;
        float spacingMultiplier = style.spacingMultiplier;
        int lineColor = style.pickValue(expanded, showsIcon);
        // Unlike the title, this spec carries the line color from pickValue and the formatter and
        // unit used for distance text.
        InstructionLines spec = new InstructionLines(context, 1, 1, -1, true, null, hasShadow, size, lineSpacing, 1f,
                spacingMultiplier, lineColor, DistanceFormatterProvider.from(ValueSuppliers.of(formatter)), snapshot.route.distanceUnit);
        // The step is rendered with the route state's distance to it, so the subtitle follows the
        // latest snapshot read by onStateChanged.
        iconProvider.addStep(tile, snapshot.distanceToStep,null,spec);
        return (CharSequence) FixedList.copyOf(spec.lines).get(0);
    }
}
