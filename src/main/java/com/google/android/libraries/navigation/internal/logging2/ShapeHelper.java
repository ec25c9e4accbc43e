/*
 * Stores and reads per-view logging data as Android view tags under fixed keys, and turns it into
 * builder-made messages. getViewSession reads a ChipAccessibilityInfo tag and, through
 * propagateTag, writes into it the index tag of the view or its nearest tagged ancestor.
 * resolveNode then adds the checked state of a toggle layout's button and passes the result with
 * the view's ViewState to MapController.resolve. buildEvent and buildLocation parse the
 * identifiers of a TrackedItem and an EventId into a CrashLoopInfo, setting a presence bit for
 * each field written. All methods are static and keep no state beyond the tags on the views.
 */
package com.google.android.libraries.navigation.internal.logging2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.google.android.apps.gmm.base.logging.ToggleLoggingLayouts;
import com.google.android.libraries.navigation.internal.actions.CrashLoopDetails;
import com.google.android.libraries.navigation.internal.actions.CrashLoopInfo;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.eventid.EventIdUtil;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mode.Origin;
import com.google.android.libraries.navigation.internal.navstate.DirectionsProto;
import com.google.android.libraries.navigation.internal.navstate.Distance;
import com.google.android.libraries.navigation.internal.navstate.NavigationResponse;
import com.google.android.libraries.navigation.internal.navstate.SegmentProto;
import com.google.android.libraries.navigation.internal.navstate.WaypointProto;
import com.google.android.libraries.navigation.internal.resources.ViewTagIds;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewState;
import com.google.android.libraries.navigation.internal.route.ViewTagData;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.telemetry3.TokenCodec;
import com.google.android.libraries.navigation.internal.telemetry3.TrackedItem;

/** Reads and writes logging data stored as view tags. */
public class ShapeHelper {
    private static final Logger2 logger =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/ld/f");

    // Tag key for the view's ChipAccessibilityInfo
    private static final int stateKey = ViewTagIds.chipInfoTag;
    // Tag key for the view's ViewState
    private static final int elementKey = ViewTagIds.viewStateTag;
    // Tag key for the view's ViewTagData
    private static final int tagKey = ToggleResources.iconResId;
    // Tag key for the view's FrameworkTextKey
    private static final int loggingKey = ViewTagIds.loggingNodeTag;

    // Get ViewState from view
    public static ViewState getViewData(View view) {
    	// Returns null when nothing was stored under elementKey; a tag of another type under that
    	// key makes the cast throw ClassCastException.
    	return (ViewState) view.getTag(elementKey);
    }

    // Set ViewState to view
    public static void setViewData(View view, ViewState viewState) {
    	// Overwrites any earlier ViewState on the view; getViewData reads it back and resolveNode
    	// uses it.
    	view.setTag(elementKey, viewState);
    }

    // Resolve FrameworkTextKey
    public static FrameworkTextKey resolveState(MapController controller, View view, ClientSettings clientSettings) {
        // Delegates with no change, so it has the same DEFAULT and null fallbacks as resolveNode.
        return resolveNode(controller, view, clientSettings);
    }

    // Get ChipAccessibilityInfo from view
    public static ChipAccessibilityInfo getViewSession(View view) {
        // Null when the view has no chip tag; otherwise the stored value, extended with an index
        // tag when the view or an ancestor has one. The tag on the view itself is not rewritten.
        return propagateTag((ChipAccessibilityInfo)view.getTag(stateKey), view);
    }

    // Check if view is a logging toggle
    private static Optional<Boolean> findToggleState(View view) {
        // Only the three toggle layouts are searched, at depth 2: the layout, its children and its
        // grandchildren. Any other view gives Absent, so resolveNode adds no toggle settings for
        // it.
        return view instanceof ToggleLoggingLayouts.ToggleLoggingRelativeLayout
        || view instanceof ToggleLoggingLayouts.ToggleLoggingLinearLayout
        || view instanceof ToggleLoggingLayouts.ToggleLoggingFrameLayout ? findCheckedState(view, 2) : (Optional<Boolean>) (Optional) Absent.INSTANCE;
    }

    // Set ChipAccessibilityInfo to view
    public static void setViewSession(View view, ChipAccessibilityInfo chipInfo) {
        // A value equal to DEFAULT is not written, so any earlier tag under stateKey stays on the
        // view instead of being reset.
        if (Equality.equal(chipInfo, ChipAccessibilityInfo.DEFAULT)) {
            return;
        }
        view.setTag(stateKey, chipInfo);
    }

    @Deprecated
    public static FrameworkTextKey resolveNode(MapController controller, View view, ClientSettings clientSettings) {
        // Goes through getViewSession, so the info passed to the controller already carries any
        // index tag from the view or its ancestors.
        ChipAccessibilityInfo chipInfo = getViewSession(view);
        // Both DEFAULT and null short-circuit to FRAMEWORK_KEY, without calling the controller.
        if (Equality.equal(chipInfo, ChipAccessibilityInfo.DEFAULT)) {
            return FrameworkTextKey.FRAMEWORK_KEY;
        } else if (chipInfo == null) {
            return FrameworkTextKey.FRAMEWORK_KEY;
        }
        // Example: a ToggleLoggingLinearLayout holding a checked Switch gives Optional.of(true),
        // and the chip info sent to the controller carries TOGGLE_ON.
        Optional<Boolean> optional = findToggleState(view);
        if (optional.isPresent()) {
            // `withToggleState` creates a new ChipAccessibilityInfo
            chipInfo = withToggleState(optional.get(), chipInfo);
        }
        ViewState viewState = getViewData(view);
        // A missing ViewState is replaced by ViewState.DEFAULT, so the controller never receives a
        // null view state.
        return controller.resolve(viewState == null?ViewState.DEFAULT:viewState, chipInfo);
    }

    public static void setLoggingNode(Origin origin, View view, FrameworkTextKey logNode) {
        // origin only has to be non-null; the node is stored under loggingKey, where
        // getLoggingNode reads it back.
        Checks.checkNotNull(origin);
        view.setTag(loggingKey, logNode);
    }

    public static FrameworkTextKey getLoggingNode(Origin origin, View view) {
        Checks.checkNotNull(origin);
        // Returns null when setLoggingNode was never called for this view.
        return (FrameworkTextKey)view.getTag(loggingKey);
    }

    // Get ViewTagData from view
    public static ViewTagData getViewTagData(View view) {
        // Reads the tag under ToggleResources.iconResId; returns null when none is set.
        return (ViewTagData) view.getTag(tagKey);
    }

    public static ChipAccessibilityInfo withTrackingData(ChipAccessibilityInfo chipInfo, SerializableIdentifiable trackingData) {
        // trackingData must be non-null even when chipInfo is null.
        Checks.checkNotNull(trackingData);
        // A null chipInfo passes through as null rather than being built from defaults.
        if (chipInfo == null) {
            return null;
        }
        ChipAccessibilityInfo.Builder builder = ChipAccessibilityInfo.toBuilder(chipInfo);
        // Replaces any trackingData already in chipInfo; every other field comes from toBuilder
        // unchanged.
        builder.trackingData = trackingData;
        return builder.build();
    }

    // Stores the index tag of the view or its closest tagged ancestor in the ChipAccessibilityInfo
    private static ChipAccessibilityInfo propagateTag(ChipAccessibilityInfo state, View view) {
        if (state == null) {
            return null;
        }
        // The view's own index tag wins; only when it is absent does the loop climb parents,
        // stopping at the first tagged View. ViewParents that are not Views are skipped, but the
        // climb goes on through them.
        Integer tag = (Integer)view.getTag(ViewTagIds.indexTag);
        for (ViewParent parent = view.getParent(); parent != null && tag == null; parent = parent.getParent()) {
            if (parent instanceof android.view.View) {
                tag = (Integer) ((android.view.View)parent).getTag(ViewTagIds.indexTag);
            }
        }
        if (tag != null) {
            NavigationResponse.Builder navigationBuilder;
            // Starting from the existing NavigationResponse keeps its other fields; without one, a
            // default response is used.
            if (state.getNavigationResponse() == null) {
                navigationBuilder = (NavigationResponse.Builder) NavigationResponse.DEFAULT_INSTANCE.createBuilder();
            } else {
                NavigationResponse sumary = state.getNavigationResponse();
                navigationBuilder = (NavigationResponse.Builder) NavigationResponse.DEFAULT_INSTANCE.createBuilder(sumary);
            }
            ChipAccessibilityInfo.Builder b = ChipAccessibilityInfo.toBuilder(state);
            // Example: an untagged view whose parent has index tag 4 gets a routeSummary with
            // maxValue 4 and the low bit of minValue set.
            Distance.Builder builder2 = (Distance.Builder) Distance.DEFAULT_INSTANCE.createBuilder();
            int distance = tag.intValue();
            // Direct field writes need a mutable instance, so the builder first takes its own copy
            // through copyOnWriteInternal. The same step comes before every direct write in this
            // class.
            if (!builder2.instance.isMutable()) {
                builder2.copyOnWriteInternal();
            }
            Distance distance2 = (Distance) builder2.instance;
            distance2.minValue |= 1;
            distance2.maxValue = distance;
            Distance summary = (Distance) builder2.build();
            if (!navigationBuilder.instance.isMutable()) {
                navigationBuilder.copyOnWriteInternal();
            }
            NavigationResponse navigationResponse = (NavigationResponse) navigationBuilder.instance;
            // getClass() throws NullPointerException before a null summary could be stored.
            summary.getClass();
            navigationResponse.routeSummary = summary;
            // Only the top bit of routeId is set; its other bits from the existing response are
            // kept.
            navigationResponse.routeId |= 0x80000000;
            // The result is built from the state's builder with the new response; every other
            // field of the state is taken over unchanged.
            state = b.setNavigationResponse((NavigationResponse) navigationBuilder.build()).build();
        }
        return state;
    }

    /**
     * Always builds new ToggleSettings from the default instance, so any toggle settings chipInfo
     * already had are replaced, not merged.
     */
    private static ChipAccessibilityInfo withToggleState(boolean enabled, ChipAccessibilityInfo chipInfo) {
        ChipAccessibilityInfo.Builder builder =  ChipAccessibilityInfo.toBuilder(chipInfo);
        DirectionsProto.ToggleSettings.Builder toggleBuilder = (DirectionsProto.ToggleSettings.Builder) DirectionsProto.ToggleSettings.defaultInstance.createBuilder();
        com.google.android.libraries.navigation.internal.navstate.DirectionsProto.ToggleSettings.Toggle toggle;
        if (enabled) {
            toggle = com.google.android.libraries.navigation.internal.navstate.DirectionsProto.ToggleSettings.Toggle.TOGGLE_ON;
        } else {
            toggle =com.google.android.libraries.navigation.internal.navstate.DirectionsProto.ToggleSettings.Toggle.TOGGLE_OFF;
        }
        if (!toggleBuilder.instance.isMutable()) {
            toggleBuilder.copyOnWriteInternal();
        }
        DirectionsProto.ToggleSettings toggleSettings = (DirectionsProto.ToggleSettings) toggleBuilder.instance;
        // toggleEnd holds the enum's number for TOGGLE_ON or TOGGLE_OFF, and the low bit of
        // toggleStart is set beside it.
        toggleSettings.toggleEnd = toggle.number;
        toggleSettings.toggleStart |= 1;
        builder.toggleSettings = (DirectionsProto.ToggleSettings) toggleBuilder.build();
        return builder.build();
    }

    /**
     * Depth-first search in child order that returns the first CompoundButton's state. maxDepth
     * counts levels below the view: with 2, children are searched at 1 and grandchildren at 0, and
     * below that the search stops.
     */
    private static Optional<Boolean> findCheckedState(View view, int maxDepth) {
        if (view instanceof CompoundButton) {
            // A CompoundButton is answered directly, even at the last allowed depth, since this
            // check comes before the depth test.
            return Optional.of(((CompoundButton)view).isChecked());
        } else {
            int depth = maxDepth - 1;
            // A negative depth ends the recursion; views that are not ViewGroups have no children
            // to search.
            if (depth >= 0 && view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup)view).getChildCount(); j++) {
                    Optional<Boolean> state = findCheckedState(((ViewGroup)view).getChildAt(j), depth);
                    if (state.isPresent()) {
                        return state;
                    }
                }
            }
            // Raw cast needed because Absent.INSTANCE is not typed to Boolean.
            return (Optional<Boolean>) (Optional) Absent.INSTANCE;
        }
    }

    /**
     * Both arguments may be null; with neither given, the result is a CrashLoopInfo built from the
     * default instance with no status bits set.
     */
    public static CrashLoopInfo buildEvent(TrackedItem item, EventId id) {
        CrashLoopInfo.Builder builder;
        builder = (CrashLoopInfo.Builder) CrashLoopInfo.defaultInstance.createBuilder();
        if (item != null) {
            CrashLoopDetails location = buildLocation(item);
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }
            CrashLoopInfo crashLoopInfo = (CrashLoopInfo) builder.instance;
            // getClass() throws NullPointerException before a null details value could be stored.
            location.getClass();
            crashLoopInfo.details = location;
            // Status bit 1 marks details as set; bit 2 below marks origin.
            crashLoopInfo.status |= 1;
        }
        if (id != null) {
            SegmentProto.Segment origins = EventIdUtil.parseEventReference(id.encodedId);
            // When the encoded id does not parse, origin stays unset and bit 2 is not set.
            if (origins != null) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                CrashLoopInfo crashLoopInfo2 = (CrashLoopInfo) builder.instance;
                crashLoopInfo2.origin = origins;
                crashLoopInfo2.status |= 2;
            }
        }
        return (CrashLoopInfo) builder.build();
    }

    /**
     * Each of three optional inputs fills its own field and flag bit: key sets bit 1, name bit 2,
     * label bit 4. Example: a key and label that both parse, with a null name, give flags 5.
     */
    private static CrashLoopDetails buildLocation(TrackedItem item) {
        CrashLoopDetails.Builder builder = (CrashLoopDetails.Builder) CrashLoopDetails.defaultInstance.createBuilder();
        // item must be non-null here; buildEvent only calls this after its own null check.
        EventId eventRef = item.getKey();
        if (eventRef != null) {
            SegmentProto.Segment origin = EventIdUtil.parseEventReference(eventRef.encodedId);
            if (origin != null) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                CrashLoopDetails details = (CrashLoopDetails) builder.instance;
                details.primary = origin;
                details.flags |= 1;
            }
        }
        // A name that does not parse is skipped in the same way as a null one, leaving bit 2
        // clear.
        if (item.getName() != null) {
            SegmentProto.Segment origin2 = EventIdUtil.parseEventReference(item.getName());
            if (origin2 != null) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                CrashLoopDetails details2 = (CrashLoopDetails) builder.instance;
                details2.secondary = origin2;
                details2.flags |= 2;
            }
        }
        if (item.getLabel() != null) {
            // The label goes through TokenCodec rather than EventIdUtil and yields a Waypoint, not
            // a Segment.
            WaypointProto.Waypoint waypoint = TokenCodec.parse(item.getLabel());
            if (waypoint != null) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWriteInternal();
                }
                CrashLoopDetails details3 = (CrashLoopDetails) builder.instance;
                details3.fallback = waypoint;
                details3.flags |= 4;
            }
        }
        return (CrashLoopDetails) builder.build();
    }
}
