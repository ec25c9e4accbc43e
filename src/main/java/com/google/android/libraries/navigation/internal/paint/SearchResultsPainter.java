/*
 * Adds usage-logging and route-option flags to an export request, but only when its image requests
 * include the AUX request labelled "lore-rec". populate reads everything from the PaintSession.
 * Selected places and place views become one usage log attached as a flag. Then, after
 * session.prepare(), each non-null route value (enabled, step timestamps, location, preferences)
 * becomes its own flag, carrying a RouteOptions extension with just that field set. The matched
 * image request is left unchanged; its index only decides whether anything is added, and accept
 * admits every mutation.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.container.ContainerMessage;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.logging.Log;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.aha.RouteOptions;
import com.google.android.libraries.navigation.internal.aha.RouteOptions.Preferences;
import com.google.android.libraries.navigation.internal.aha.RouteOptions.Step;
import com.google.android.libraries.navigation.internal.aha.RouteOptions.Step.StepTag;
import com.google.android.libraries.navigation.internal.spatialindex.PaintSession;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.TileRequest;
import com.google.android.libraries.navigation.internal.styling.TileRequest.TileType;
import com.google.android.libraries.navigation.internal.usage.EventInfo;
import com.google.android.libraries.navigation.internal.usage.EventInfo.EventName;
import com.google.android.libraries.navigation.internal.usage.EventInfo.Family;
import com.google.android.libraries.navigation.internal.usage.EventValue;
import com.google.android.libraries.navigation.internal.usage.UsageLog;
import com.google.android.libraries.navigation.internal.usage.UsageLog.UsageEntry;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchResultsPainter implements EventBus2 {
    private final PaintSession session;

    public SearchResultsPainter(PaintSession session) {
        this.session = session;
    }

    @Override // com.google.android.libraries.navigation.internal.paint.EventBus2
    public final boolean accept(List<Mutation> mutations, Mutation mutation) {
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.paint.EventBus2
    public final void populate(LevelId levelId, ExportRequest.Builder builder) {
        // Without the labelled layer the method logs and returns before touching the session, so
        // no flags are added and prepare is not called.
        int layerIndex = findSearchResultsLayer(builder);
        if (layerIndex == -1) {
            Log.warn("Paint request template does not have search results AUX Layer.");
            return;
        }
        // A null selected-places collection skips the whole usage log, place views included. An
        // empty collection still produces a log.
        AbstractCollection selectedPlaces = session.getSelectedPlaces();
        if (selectedPlaces != null) {
            ImmutableList<EventValue> placeViews = session.getPlaceViews();
            // One usage log gathers up to two entries and is attached even if both are skipped. So
            // an empty selectedPlaces with null placeViews yields a flag holding an empty log.
            UsageLog.Builder usageLogBuilder = (UsageLog.Builder) UsageLog.DEFAULT_INSTANCE.createBuilder();
            // Selected places are logged under family CONTEXT with name SELECTED_PLACE, and every
            // element is added to the entry's values.
            if (!selectedPlaces.isEmpty()) {
                UsageEntry.Builder entryBuilder = (UsageEntry.Builder) UsageEntry.DEFAULT_INSTANCE.createBuilder();
                GeneratedMessageLite.Builder eventInfoBuilder = (EventInfo.Builder) EventInfo.DEFAULT_INSTANCE.createBuilder();
                Family family = Family.CONTEXT;
                // Each write below goes straight to a builder's instance, so the builder is made
                // mutable first. The same check precedes every later direct field write in this
                // method.
                if (!eventInfoBuilder.instance.isMutable()) {
                    eventInfoBuilder.copyOnWriteInternal();
                }
                GeneratedMessageLite familyTarget = eventInfoBuilder.instance;
                EventInfo familyInfo = (EventInfo) familyTarget;
                familyInfo.family = family.number;
                // The family and the name are paired with presence bits 2 and 1 respectively.
                familyInfo.flags |= 2;
                EventName eventName = EventName.SELECTED_PLACE;
                if (!familyTarget.isMutable()) {
                    eventInfoBuilder.copyOnWriteInternal();
                }
                EventInfo nameInfo = (EventInfo) eventInfoBuilder.instance;
                nameInfo.name = eventName.number;
                nameInfo.flags |= 1;
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWriteInternal();
                }
                UsageEntry entry = (UsageEntry) entryBuilder.instance;
                EventInfo eventInfo = (EventInfo) eventInfoBuilder.build();
                eventInfo.getClass();
                entry.eventInfo = eventInfo;
                entry.flags |= 1;
                // Values are added before the entry is built, so the built entry carries them.
                usageLogBuilder.addEntries((UsageEntry) entryBuilder.addAllValues(selectedPlaces).build());
            }
            // Place views are logged only when non-null, with family USER_ACTIVITY and name
            // PLACE_VIEWS. An empty list still yields an entry, with no values.
            if (placeViews != null) {
                UsageEntry.Builder entryBuilder = (UsageEntry.Builder) UsageEntry.DEFAULT_INSTANCE.createBuilder();
                GeneratedMessageLite.Builder eventInfoBuilder = (EventInfo.Builder) EventInfo.DEFAULT_INSTANCE.createBuilder();
                Family family = Family.USER_ACTIVITY;
                if (!eventInfoBuilder.instance.isMutable()) {
                    eventInfoBuilder.copyOnWriteInternal();
                }
                GeneratedMessageLite familyTarget = eventInfoBuilder.instance;
                EventInfo familyInfo = (EventInfo) familyTarget;
                familyInfo.family = family.number;
                familyInfo.flags |= 2;
                EventName eventName = EventName.PLACE_VIEWS;
                if (!familyTarget.isMutable()) {
                    eventInfoBuilder.copyOnWriteInternal();
                }
                EventInfo nameInfo = (EventInfo) eventInfoBuilder.instance;
                nameInfo.name = eventName.number;
                nameInfo.flags |= 1;
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWriteInternal();
                }
                UsageEntry entry = (UsageEntry) entryBuilder.instance;
                EventInfo eventInfo = (EventInfo) eventInfoBuilder.build();
                eventInfo.getClass();
                entry.eventInfo = eventInfo;
                entry.flags |= 1;
                usageLogBuilder.addEntries(entryBuilder.addAllValues(placeViews));
            }
            // The log travels as a UsageLog extension on a new FlagMessage appended to the export
            // request's flags.
            builder.addFlags((FlagMessage) ((FlagMessage.Builder) ((FlagMessage.Builder) FlagMessage.DEFAULT_INSTANCE.createBuilder())
                    .setExtension(UsageLog.eventExtension, (UsageLog) usageLogBuilder.build())).build());
        }
        // prepare runs whether or not the usage log was built, and always before any of the route
        // getters below is read.
        this.session.prepare();
        // Each route value gets its own FlagMessage and RouteOptions, so up to four route flags
        // can be appended. They come in the order enabled, steps, location, preferences, each with
        // one field and its presence bit (1, 4, 8 and 0x10).
        if (this.session.getEnabled() != null) {
            GeneratedMessageLite.ExtendableBuilder flagBuilder = (FlagMessage.Builder) FlagMessage.DEFAULT_INSTANCE.createBuilder();
            GeneratedMessageLite.GeneratedExtension extension = RouteOptions.routeExtension;
            GeneratedMessageLite.Builder routeBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
            boolean booleanValue = Preconditions.checkNotNull(this.session.getEnabled()).booleanValue();
            if (!routeBuilder.instance.isMutable()) {
                routeBuilder.copyOnWriteInternal();
            }
            RouteOptions routeOptions = (RouteOptions) routeBuilder.instance;
            routeOptions.flags |= 1;
            // The presence bit is set alongside the value, so an explicit false is still sent with
            // its bit set.
            routeOptions.enabled = booleanValue;
            builder.addFlags((FlagMessage) ((FlagMessage.Builder) flagBuilder.setExtension(extension, (RouteOptions) routeBuilder.build())).build());
        }
        // A null or empty timestamp list adds no flag.
        if (this.session.getStepTimestamps() != null && !Preconditions.checkNotNull(this.session.getStepTimestamps()).isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Each timestamp becomes one StepTag, kept in iteration order. For timestamps 100 and
            // 250, the Step holds two tags with those values.
            Iterator<Long> it = Preconditions.checkNotNull(this.session.getStepTimestamps()).iterator();
            while (it.hasNext()) {
                long longValue = it.next().longValue();
                GeneratedMessageLite.Builder tagBuilder = (StepTag.Builder) StepTag.DEFAULT_INSTANCE.createBuilder();
                if (!tagBuilder.instance.isMutable()) {
                    tagBuilder.copyOnWriteInternal();
                }
                StepTag stepTag = (StepTag) tagBuilder.instance;
                stepTag.flags |= 1;
                stepTag.timestamp = longValue;
                arrayList.add((StepTag) tagBuilder.build());
            }
            GeneratedMessageLite.ExtendableBuilder flagBuilder = (FlagMessage.Builder) FlagMessage.DEFAULT_INSTANCE.createBuilder();
            GeneratedMessageLite.GeneratedExtension extension = RouteOptions.routeExtension;
            GeneratedMessageLite.Builder routeBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
            // All tags go into one Step, which is stored as the steps field of a single
            // RouteOptions.
            Step step = (Step) ((Step.Builder) Step.DEFAULT_INSTANCE.createBuilder()).addAllTags(arrayList).build();
            if (!routeBuilder.instance.isMutable()) {
                routeBuilder.copyOnWriteInternal();
            }
            RouteOptions routeOptions = (RouteOptions) routeBuilder.instance;
            // getClass throws NullPointerException for a null step before it is stored. Location
            // and preferences below are guarded the same way.
            step.getClass();
            routeOptions.steps = step;
            routeOptions.flags |= 4;
            builder.addFlags((FlagMessage) ((FlagMessage.Builder) flagBuilder.setExtension(extension, (RouteOptions) routeBuilder.build())).build());
        }
        if (this.session.getLocation() != null) {
            GeneratedMessageLite.ExtendableBuilder flagBuilder = (FlagMessage.Builder) FlagMessage.DEFAULT_INSTANCE.createBuilder();
            GeneratedMessageLite.GeneratedExtension extension = RouteOptions.routeExtension;
            GeneratedMessageLite.Builder routeBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
            ContainerMessage location = Preconditions.checkNotNull(this.session.getLocation());
            if (!routeBuilder.instance.isMutable()) {
                routeBuilder.copyOnWriteInternal();
            }
            RouteOptions routeOptions = (RouteOptions) routeBuilder.instance;
            location.getClass();
            routeOptions.location = location;
            routeOptions.flags |= 8;
            builder.addFlags((FlagMessage) ((FlagMessage.Builder) flagBuilder.setExtension(extension, (RouteOptions) routeBuilder.build())).build());
        }
        if (this.session.getPreferences() != null) {
            GeneratedMessageLite.ExtendableBuilder flagBuilder = (FlagMessage.Builder) FlagMessage.DEFAULT_INSTANCE.createBuilder();
            GeneratedMessageLite.GeneratedExtension extension = RouteOptions.routeExtension;
            GeneratedMessageLite.Builder routeBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
            Preferences preferences = Preconditions.checkNotNull(this.session.getPreferences());
            if (!routeBuilder.instance.isMutable()) {
                routeBuilder.copyOnWriteInternal();
            }
            RouteOptions routeOptions = (RouteOptions) routeBuilder.instance;
            preferences.getClass();
            routeOptions.preferences = preferences;
            routeOptions.flags |= 0x10;
            builder.addFlags((FlagMessage) ((FlagMessage.Builder) flagBuilder.setExtension(extension, (RouteOptions) routeBuilder.build())).build());
        }
    }

    // Index of the AUX image request labelled "lore-rec", or -1 when the template has none.
    private static int findSearchResultsLayer(ExportRequest.Builder builder) {
        // Returns the first match in index order. For requests AUX labelled "other", MAP labelled
        // "lore-rec" and AUX labelled "lore-rec", the result is 2, because the MAP one is skipped
        // by type.
        for (int i = 0; i < ((ExportRequest) builder.instance).imageRequests.size(); i++) {
            // Unrecognised tile type numbers count as TYPE_MAP and so are never matched.
            TileType type = TileType.forNumber(builder.getImageRequest(i).zoomLevelType);
            if (type == null) {
                type = TileType.TYPE_MAP;
            }
            if (type == TileType.TYPE_AUX) {
                TileRequest imageRequest = builder.getImageRequest(i);
                // equals is an exact, case-sensitive comparison, so no other spelling of the label
                // matches.
                if (imageRequest.label.equals("lore-rec")) {
                    return i;
                }
            }
        }
        return -1;
    }
}
