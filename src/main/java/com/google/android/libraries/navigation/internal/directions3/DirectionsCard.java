/*
 * Builds the display state for one waypoint card in a directions list. The static factories read a
 * route leg (Origin) to get distance text, an unhighlighted and a highlighted icon, and one step
 * per notice, then pass these to a DirectionsCardFactory. The constructor works out the travel
 * mode from the leg's route origin and builds the primary and fallback chip actions from that
 * mode. When an index is given, it also numbers the title, header and footer. After that, the
 * ItemState getters only return stored values, except isEnabled, which reads the options supplier
 * on every call.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.bikesharing.BikesharingResultFactory;
import com.google.android.libraries.navigation.internal.bikesharing.DocklessBikesharingResult;
import com.google.android.libraries.navigation.internal.cardstate.CardState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.colors.ResourceIds;
import com.google.android.libraries.navigation.internal.configmarker.ConfigMarker;
import com.google.android.libraries.navigation.internal.dialog.DialogPresenter;
import com.google.android.libraries.navigation.internal.directions.ImageSourceData;
import com.google.android.libraries.navigation.internal.directions.ItemState;
import com.google.android.libraries.navigation.internal.elements.CyclingElementTags;
import com.google.android.libraries.navigation.internal.flags.ElementTags;
import com.google.android.libraries.navigation.internal.flags.SettingConstants;
import com.google.android.libraries.navigation.internal.eta.EtaText;
import com.google.android.libraries.navigation.internal.format.DistanceFormatter;
import com.google.android.libraries.navigation.internal.format.LogUtils;
import com.google.android.libraries.navigation.internal.icons.ChipIcon;
import com.google.android.libraries.navigation.internal.icons.ChipIcons;
import com.google.android.libraries.navigation.internal.icons.ColorApplier;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.images.IconStore;
import com.google.android.libraries.navigation.internal.imaging.ImageOptions;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.notices.Notice;
import com.google.android.libraries.navigation.internal.messages6.MarkerProtos;
import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.resources.Strings;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.styles.StylePairs;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.trip.ResultType;
import com.google.android.libraries.navigation.internal.trip.ResultTypes;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.types.WaypointType;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.values.ValueSource;
import com.google.android.libraries.navigation.internal.waypointicons.WaypointIconStyles;
import com.google.android.libraries.navigation.internal.waypointicons.WaypointIcons;

import java.util.List;

public class DirectionsCard implements ItemState {

   
    /**
     * Chosen in the constructor from whether the leg is a destination and from the travel mode;
     * returned as is by getPrimaryAction.
     */
    private final ChipAccessibilityInfo mainAction;
    /**
     * Returned by getAction when no preferred element is given; its element depends only on
     * whether the mode is BICYCLE.
     */
    private final ChipAccessibilityInfo fallbackAction;
    /**
     * Null when the constructor gets no footer text; otherwise a header string wrapped around that
     * text, numbered when an index is given.
     */
    private final CharSequence headerText;
    /**
     * The bare main text without an index, or a numbered title with one.
     */
    private final CharSequence title;
    private final CharSequence subtitle;
    /**
     * Null without an index; with one, either the last-stop footer or a numbered footer, unlike
     * detail, which keeps the raw footer argument.
     */
    private final String footerText;
    private final CharSequence prefix;
    /**
     * Holds the raw footerText constructor argument unchanged and is returned as the suffix.
     */
    private final CharSequence detail;
    private final List<ImageSourceData> steps;
    private final String label;
    private final ChipIcon primaryIcon;
    private final ChipIcon secondaryIcon;
    private final Route waypoint;
    private final Origin leg;
    /**
     * Reported by isTransitDestination; when true, isEnabled is false.
     */
    private boolean finished;
    private final Runnable action;
    /**
     * isEnabled needs this to be true as well as the options' enabled flag.
     */
    private boolean pending;
    private final DataProvider<ConfigMarker> dataSupplier;
    private final ValueSource<Settings3> optionsSupplier;
    private boolean expanded;
    private CardState pendingState;
    private MarkerProtos.MarkerMessage pendingSelection;
    private final RouteOrigin routeDetails;

    /**
     * Reads leg.routeOrigin and leg.type, so leg must not be null; index may be null and switches
     * between numbered and plain texts.
     */
    DirectionsCard(
            ViewProvider viewProvider,
            DistanceFormatter distanceFormat,
            DataProvider<ConfigMarker> dataSupplier,
            LogUtils logUtils,
            Context context,
            Origin leg,
            Route waypoint,
            String label,
            CharSequence mainText,
            CharSequence suffixText,
            CharSequence footerText,
            ChipIcon primaryIcon,
            ChipIcon secondaryIcon,
            List<ImageSourceData> steps,
            BikesharingResultFactory bikesharingResultFactory,
            HeaderImageCache headerImageCache,
            final boolean available,
            final Runnable action,
            TurnArrowDrawer turnArrowDrawer,
            TurnArrowDrawer.TurnArrowStyle turnArrowStyle,
            NavState navState,
            final ValueSource<Settings3> optionsSupplier,
            Integer index,
            final boolean isLastWaypoint,
            final boolean isFinished,
            final boolean isPending,
            final boolean skipAddresses) {
        this.leg = leg;
        this.waypoint = waypoint;
        this.label = label;
        this.subtitle = mainText;
        this.prefix = suffixText;
        this.detail = footerText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.steps = steps;
        this.formatAddress(leg, context, logUtils, distanceFormat, skipAddresses, !isFinished);
        buildStepInfo(leg, waypoint, bikesharingResultFactory, headerImageCache);
        this.action = action;
        this.dataSupplier = dataSupplier;
        this.optionsSupplier = optionsSupplier;
        this.expanded = false;
        this.pendingState = null;
        this.pendingSelection = null;
        this.routeDetails = leg.routeOrigin;
        this.finished = isFinished;
        this.pending = isPending;

        // The travel mode stays null unless the route origin carries one.
        TravelMode2 mode;
        if (this.routeDetails != null && (this.routeDetails.flags & 1) != 0) {
            mode = TravelMode2.forNumber(this.routeDetails.travelMode);
            // An unrecognised mode number falls back to DRIVE rather than null, so the card gets
            // the non-bicycle elements instead of the null-mode ones.
            if (mode == null) {
                mode = TravelMode2.DRIVE;
            }
        } else {
            mode = null;
        }
        this.mainAction = createStepAction(leg, mode, this.label);
        this.fallbackAction = createModeAction(mode, this.label);

        // Without an index no footer is shown, and the header only appears when footer text
        // exists.
        if (index == null) {
            this.title = mainText;
            this.headerText = footerText == null ? null : context.getString(Strings.header, footerText);
            this.footerText = null;
        } else {
            // A header takes the given index, so the title's number moves up by one.
            CharSequence displayIndexedHeader = null;
            Integer displayIndex = index;
            // Example: index 3 with footer text gives header number 3 and title and footer number
            // 4; index 3 without footer text gives no header and number 3.
            if (footerText != null) {
                displayIndexedHeader = context.getString(Strings.indexedHeader, index, footerText);
                displayIndex += 1;
            } 
            this.headerText = displayIndexedHeader;
            this.title = context.getString(Strings.indexedTitle, displayIndex, mainText);
            // The last waypoint's footer names the main text instead of carrying the number.
            this.footerText = isLastWaypoint ? context.getString(Strings.lastStopFooter, mainText)
                      : context.getString(Strings.indexedFooter, displayIndex);
        } 
    } 

    /**
     * Same as createWithOptions with no turn arrow drawer or style, treating the waypoint as the
     * last one and not skipping addresses.
     */
    public static DirectionsCard create(
        DirectionsCardFactory factory,
        HeaderImageCache headerImageCache,
        Context context,
        Origin leg,
        Route waypoint,
        String label,
        DistanceFormatter unitSystem,
        DistanceSettings.Unit distanceUnit,
        IconStore imageStore,
        boolean enabled,
        Runnable action,
        Integer index) {
    return createWithOptions(factory, headerImageCache, context, leg, waypoint, label, unitSystem, distanceUnit, imageStore, enabled, action, index, null, null, true, false);
}

/**
 * Element for a non-destination step: a mode with ordinal 1 gets the bicycle variant, while any
 * other mode or null gets the plain waypoint element.
 */
private static SerializableIdentifiable getModeIcon(TravelMode2 mode) {
    if (mode == null) {
        return SettingConstants.waypointStep;
    }

    return switch (mode.ordinal()) {
        case 1 -> SettingConstants.bicycleWaypointStep;
        default -> SettingConstants.waypointStep;
    };
}

/**
 * The options are read on each call, so the result can change without rebuilding the card; it is
 * true only when they report enabled, the card is pending and it is not finished.
 */
@Override
public boolean isEnabled() {
    return optionsSupplier.get().enabled ? !finished && pending : false;
}

/**
 * Passes the factory, along with the gathered inputs, a flag for whether the leg is a destination.
 */
public static DirectionsCard createWithOptions(
    DirectionsCardFactory factory,
    HeaderImageCache headerImageCache,
    Context context,
    Origin leg,
    Route waypoint,
    String label,
    DistanceFormatter distanceFormatter,
    DistanceSettings.Unit distanceUnit,
    IconStore imageStore,
    boolean enabled,
    Runnable action,
    Integer index,
    TurnArrowDrawer drawer,
    TurnArrowDrawer.TurnArrowStyle style,
    boolean isLastWaypoint,
    boolean skipAddresses) {
      
    // Distance text from the leg takes priority. It is formatted only when that text is absent and
    // the distance is positive, so a zero-metre leg with no text leaves footerText null and the
    // card then gets no header.
    String footerText = leg.distanceText;
        
    if (footerText == null && leg.distanceMeters > 0) {
        footerText = distanceFormatter.format(leg.distanceMeters, distanceUnit, true, true);
    }

    // The primary icon uses the default tint and the secondary the highlighted one; getImage pairs
    // them in this order.
    ChipIcon primaryIcon = loadImage(leg, imageStore, false);
    ChipIcon secondaryIcon = loadImage(leg, imageStore, true);
    
   // A fresh DialogPresenter serves as the view listener for every notice step.
   ImmutableList<ImageSourceData> steps = TransitStepInfo.toSteps(
            headerImageCache,
            Notice.wrapAll(leg.notices),
            new DialogPresenter());
          
    return factory.create(
        context, leg, waypoint, label, leg.name, leg.prefixText, leg.suffixText, footerText,
        primaryIcon, secondaryIcon, steps, enabled, action, drawer, style, index,
        leg.type == WaypointType.DESTINATION, isLastWaypoint, skipAddresses, false);
}

/**
 * Returns a step only for a destination leg whose waypoint reference resolves to a dockless
 * bike-share result with a non-null title; in every other case it returns null.
 */
private static TransitStepInfo buildStepInfo(
        Origin leg,
        Route waypoint,
        BikesharingResultFactory bikesharingResultFactory,
        HeaderImageCache headerImageCache) {
    String str = null;
    if (waypoint != null) {
        if (leg.type == WaypointType.DESTINATION) {
            ResultType resultType = ResultTypes.of(waypoint.reference);
            if (resultType == ResultType.DOCKLESS_BIKESHARING) {
                DocklessBikesharingResult result = bikesharingResultFactory.resultFor(waypoint.reference);
                if (result != null) {
                    str = result.title();
                }
            }
        }
    }

    if (str != null) {
        // An information notice titled with the bike share result.
        AudioOutput.Builder builder = (AudioOutput.Builder) AudioOutput.DEFAULT.newBuilderForType();

        AudioOutput.Severity type = AudioOutput.Severity.INFORMATION;
        // copyOnWrite gives the builder its own instance before fields are written directly, so
        // the shared default message stays unchanged.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        AudioOutput audioOutput = (AudioOutput) builder.instance;
        audioOutput.severity = type.number;
        audioOutput.flags |= 4;

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        audioOutput = (AudioOutput) builder.instance;
        audioOutput.flags |= 16;
        audioOutput.title = str;

        AudioOutput result = (AudioOutput) builder.build();
        // Wrapped as a notice and turned into a step by the cache, with no action info or
        // listener.
        return headerImageCache.create(Notice.wrap(result), false, 0, null, null);
    }
    return null;
}

/**
 * A preferred element builds a new action carrying the card's label; without one, the stored
 * mode-based fallback is reused.
 */
@Override
public ChipAccessibilityInfo getAction(Optional<SerializableIdentifiable> preferredAction) {
    return preferredAction.isPresent() ? buildAction(preferredAction.get(), this.label) : this.fallbackAction;
}

/**
 * Destinations draw on the destination elements and other legs on the waypoint elements; both then
 * vary only by travel mode.
 */
private static ChipAccessibilityInfo createStepAction(Origin leg, TravelMode2 mode, String label) {
    if (isDestination(leg)) {
        return buildAction(getIconForMode(mode), label);
    }
    return buildAction(getModeIcon(mode), label);
}

private static ChipAccessibilityInfo createModeAction(TravelMode2 mode, String label) {
    return buildAction(mode == TravelMode2.BICYCLE ? CyclingElementTags.waypointChip : ElementTags.waypointChip, label);
}

/**
 * The element is set directly on the builder, then the label, before building.
 */
private static ChipAccessibilityInfo buildAction(SerializableIdentifiable icon, String label) {
    ChipAccessibilityInfo.Builder builder = ChipAccessibilityInfo.builder();
    builder.visualElement = icon;
    return builder.setLabel(label).build();
}

/**
 * Runs the supplied action if there is one; whatever the key, the result is NONE.
 */
@Override
public ChipItem.Result onTap(FrameworkTextKey key) {
    if (this.action != null) {
        this.action.run();
    }
    return ChipItem.Result.NONE;
}

/**
 * A leg with an icon key loads that icon from the store in transit style, and an empty icon
 * replaces a null load result. Without a key, a waypoint icon picked from the leg's style is
 * tinted.
 */
private static ChipIcon loadImage(
    Origin leg,
    IconStore imageStore,
  boolean highlighted) {
    // The store is checked even when the leg has no icon key, so a null store fails on every call.
    Checks.checkNotNull(imageStore);
    String urlKey = leg.iconKey;
      
   if (urlKey != null) {
        ChipIcon icon = imageStore.load(
                urlKey, IconStore.Style.TRANSIT_AUTO, highlighted, ImageOptions.DEFAULT);
        return icon == null ? ChipIcons.empty() : icon;
    }
    return applyBadge(WaypointIcons.forStyle(WaypointIconStyles.of(leg)), highlighted);
}

/**
 * primary set to true picks the highlighted colour resource, and false picks the default one.
 */
private static ChipIcon applyBadge(ChipIcon base, boolean primary) {
    return ColorApplier.apply(
            base, ColorApplier.tint(primary ? ResourceIds.highlightedColor : ResourceIds.defaultColor));
}

/**
 * Destination counterpart of getModeIcon: ordinal 1 gets the bicycle destination element, while
 * null or any other mode gets the plain one.
 */
private static SerializableIdentifiable getIconForMode(TravelMode2 mode) {
    if (mode == null) {
        return SettingConstants.destinationStep;
    }

    return switch (mode.ordinal()) {
        case 1 -> SettingConstants.bicycleDestinationStep;
        default -> SettingConstants.destinationStep;
    };
}

@Override
public Boolean hasAction() {
    return this.action != null;
}

private static Boolean isDestination(Origin leg) {
    return leg.type == WaypointType.DESTINATION;
}

/**
 * Returns null for destination legs or when skip is set; otherwise it returns ETA text built from
 * the leg's route origin, rounded when round is true.
 */
private static CharSequence formatAddress(Origin leg, Context context, LogUtils logUtils, DistanceFormatter distanceFormatter, boolean skip, boolean round) {
    if (leg.type.equals(WaypointType.DESTINATION) || skip) {
        return null;
    }
    return EtaText.format(context, logUtils, distanceFormatter, leg.routeOrigin, round);
}

public void setExpanded(boolean expanded) {
}

@Override
public CardState getPendingState() {
    return null;
}

@Override
public ChipAccessibilityInfo getPrimaryAction() {
    return this.mainAction;
}

@Override
public ChipItem.Result getDefaultAction() {
    return ChipItem.Result.NONE;
}

/**
 * Pairs the default-tinted and highlighted icons built by createWithOptions.
 */
@Override
public ChipIcon getImage() {
    return StylePairs.of(this.primaryIcon, this.secondaryIcon);
}

/**
 * Same test as isDestination: true only when the leg type is DESTINATION.
 */
@Override
public Boolean isDestinationStep() {
    boolean z = true;
    if (this.leg.type != WaypointType.DESTINATION) {
        z = false;
    }
    return z;
}

@Override
public Boolean isMuted() {
    return Boolean.valueOf(false);
}

@Override
public CharSequence getHeaderText() {
    return this.headerText;
}

@Override
public CharSequence getSuffix() {
    return this.detail;
}

@Override
public CharSequence getPrefix() {
    return this.prefix;
}

@Override
public CharSequence getTitle() {
    return this.title;
}

@Override
public CharSequence getSubtitle() {
    return this.subtitle;
}

@Override
public CharSequence getFooterText() {
    return this.footerText;
}

@Override
public List<ImageSourceData> getSteps() {
    return this.steps;
}

/**
 * Reports the finished flag given at construction, not the leg type.
 */
@Override
public boolean isTransitDestination() {
    return this.finished;
}

}
