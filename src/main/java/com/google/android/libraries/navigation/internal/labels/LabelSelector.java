/*
 * Chooses which labels in a batch of competing labels get placed. selectLabels first adds any
 * label that the SpatialIndex has remembered under the first label's key, then splits the batch
 * into proximity groups. Within each group, every positioned label is classed by the first flag it
 * matches, and winners are appended to the caller's list by a fixed precedence; the method returns
 * how many were added. The SpatialIndex is shared state, fed by track, recordEvent and any rotated
 * label that arrives alone. The group and candidate lists are fields reused on every call.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ListFactory;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LayoutSpecOrBuilder;
import com.google.android.libraries.navigation.internal.legend.NavigationStep;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.ArrayList;
import java.util.List;

public final class LabelSelector implements LabelBatchPlacer {
    /**
     * Holds the incoming batch plus the remembered label when one is found.
     */
    private final List<Feature> candidates = new ArrayList<>(5);

    private final SpatialIndex dedup = new SpatialIndex();

    /**
     * Plain labels tied at the highest z-index seen so far in the current group.
     */
    private final List<Feature> secondary = new ArrayList<>(3);
    /**
     * Reused across calls; groupByProximity trims it back to its first list each time.
     */
    private final ArrayList<ArrayList<Feature>> groups = new ArrayList<>();
    private final boolean preferSpotlight;

    public LabelSelector(boolean preferSpotlight) {
        this.preferSpotlight = preferSpotlight;
    }

    /**
     * A rotated label arriving alone is indexed by tile instead of being selected. Returns the
     * number added, 0 or 1.
     */
    private final int addOrSkip(Feature feature, List<Feature> selected) {
        if (feature.isRotated()) {
            dedup.indexByTile(feature);
            return 0;
        }
        selected.add(feature);
        return 1;
    }

    @Override
    public final int selectLabels(List<Feature> labels, List<Feature> selected) {
        List<Feature> batch = labels;
        // Reads the first label, so labels must not be empty.
        Feature findByKey = dedup.findByKey(labels.get(0));
        if (findByKey != null) {
            candidates.clear();
            candidates.addAll(labels);
            candidates.add(findByKey);
            batch = candidates;
        }
        if (batch.size() == 1) {
            return addOrSkip(batch.get(0), selected);
        }
        // Count before this call, used for the return value and for the end-of-group fallbacks.
        int size = selected.size();
        groupByProximity(batch, groups);
        for (int i = 0; i < groups.size(); i++) {
            ArrayList<Feature> group = groups.get(i);
            secondary.clear();
            boolean includeRanked = false;
            boolean includeTemporary = false;
            Feature draggable = null;
            Feature rotated = null;
            int maxZIndex = -1;
            Feature required = null;
            Feature spotlight = null;
            Feature locked = null;
            Feature removable = null;
            Feature flat = null;
            Feature clickable = null;
            Feature temporary = null;
            Feature ready = null;
            Feature pinned = null;
            Feature cachedRemovable = null;
            Feature underlined = null;
            // Each positioned label lands in one category, chosen by the first matching flag in
            // this order. Within a category the last label wins, except required labels (highest
            // priority) and plain labels (by z-index); ready is tracked separately.
            for (int j = 0; j < group.size(); j++) {
                Feature candidate = group.get(j);
                if (candidate.getRenderStyle().hasPosition()) {
                    if (candidate.isReady()) {
                        ready = candidate;
                    }
                    if (candidate.isTemporary()) {
                        temporary = candidate;
                    } else if (candidate.isUnderlined()) {
                        underlined = candidate;
                    } else if (candidate.isRotated()) {
                        rotated = candidate;
                    } else if (preferSpotlight && candidate.isCached() && candidate.isRemovable()) {
                        cachedRemovable = candidate;
                    } else if (candidate.isFlat()) {
                        flat = candidate;
                        includeRanked = true;
                        includeTemporary = true;
                    } else if (candidate.isRemovable()) {
                        removable = candidate;
                    } else if (candidate.isClickable()) {
                        clickable = candidate;
                    } else if (candidate.isPinned()) {
                        pinned = candidate;
                    } else if (MapType2.GMM_SPOTLIGHT_HIGHLIGHTING.equals(candidate.getTransform())) {
                        spotlight = candidate;
                    } else if (candidate.isRequired()) {
                        // Keeps the highest-priority required label; on a tie the earlier one
                        // stays.
                        if (required == null || required.getStyle().priority < candidate.getStyle().priority) {
                            required = candidate;
                        }
                    } else if (candidate.isLocked()) {
                        locked = candidate;
                    } else if (candidate.isDraggable()) {
                        draggable = candidate;
                    } else {
                        // Plain labels are kept by their highest z-index.
                        int zIndex = candidate.getZIndex();
                        // A z-index of -1 is selected at once, whatever wins the group.
                        if (zIndex == -1) {
                            selected.add(candidate);
                        } else if (zIndex > maxZIndex) {
                            secondary.clear();
                            secondary.add(candidate);
                            maxZIndex = zIndex;
                        } else if (zIndex == maxZIndex) {
                            secondary.add(candidate);
                        }
                    }
                }
            }
            // Precedence, with exactly one branch firing: required, spotlight, locked, flat with
            // removable, flat, removable, clickable, draggable, rotated, temporary, pinned, then
            // ranked plain labels. A flat label seen anywhere sets both include flags, so a
            // temporary label and the top z-index labels can also join a required, spotlight or
            // locked winner.
            if (required != null) {
                selected.add(required);
            } else if (spotlight != null) {
                selected.add(spotlight);
            } else if (locked != null) {
                selected.add(locked);
            } else if (removable != null && flat != null) {
                selected.add(flat);
                selected.add(removable);
                // When flat and removable are both chosen, ranked labels are dropped, but the
                // temporary label can still follow.
                includeRanked = false;
            } else if (flat != null) {
                selected.add(flat);
            } else if (removable != null) {
                selected.add(removable);
            } else if (clickable != null) {
                selected.add(clickable);
            } else if (draggable != null) {
                selected.add(draggable);
            } else if (rotated != null) {
                // When a ready label is present, the rotated label is added with a copy of its
                // style. That copy has the ready label's start time and dirty flag merged into its
                // navigation step extension.
                if (ready == null) {
                    selected.add(rotated);
                } else {
                    // Copy the ready label's start time and dirty flag into the rotated label's step.
                    ProtoMessage rotatedInfo = LabelFeatures.getFeatureInfo((LayoutSpecOrBuilder) rotated.getStyle());
                    NavigationStep readyInfo = Checks.checkNotNull(LabelFeatures.getFeatureInfo((LayoutSpecOrBuilder) ready.getStyle()));
                    int newBuilder = ProtoMessage.Operation.NEW_BUILDER;
                    ProtoMessage.Builder builder = (NavigationStep.Builder) ((ProtoMessage.Builder) rotatedInfo.invoke(newBuilder,
                            null)).mergeFrom(rotatedInfo);
                    long startTimeMillis = readyInfo.startTimeMillis;
                    // Fields are written directly on the builder's instance, so it must be mutable
                    // first. The same check is repeated before the second write.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    ProtoMessage instance = builder.instance;
                    NavigationStep step = (NavigationStep) instance;
                    step.bitField |= 0x10;
                    step.startTimeMillis = startTimeMillis;
                    boolean isDirty = readyInfo.isDirty;
                    if (!instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    NavigationStep updated = (NavigationStep) builder.instance;
                    updated.bitField |= 0x4000;
                    updated.isDirty = isDirty;
                    NavigationStep merged = (NavigationStep) builder.build();
                    ProtoMessage style = rotated.getStyle();
                    // Rebuilds the rotated label's LayoutSpec with the merged step as its
                    // extension and attaches it through withStyle.
                    selected.add(rotated.withStyle((LayoutSpec) ((LayoutSpec.Builder) ((LayoutSpec.Builder) ((ProtoMessage.Builder) style.invoke(newBuilder,
                            null)).mergeFrom(style)).setExtension(ExtensionRegistryHolder.navigationStepExtension, merged)).build()));
                }
            } else if (temporary != null) {
                includeTemporary = true;
                includeRanked = true;
            } else if (pinned != null) {
                selected.add(pinned);
            } else {
                includeRanked = true;
            }
            // A temporary label is added only if it was the winner or a flat label was seen.
            if (temporary != null && includeTemporary) {
                selected.add(temporary);
            }
            // A maxZIndex of -1 means no ranked plain label exists in this group.
            if (includeRanked && maxZIndex != -1) {
                selected.addAll(secondary);
            }
            // These fallbacks compare against the count from before all groups. They therefore
            // apply only while nothing has been added in this call, including by earlier groups.
            if (selected.size() == size && underlined != null) {
                selected.add(underlined);
            }
            if (selected.size() == size && cachedRemovable != null) {
                selected.add(cachedRemovable);
            }
        }
        // Counts only labels appended during this call.
        return selected.size() - size;
    }

    @Override
    public final void track(List<Feature> labels) {
        dedup.collectInto(labels);
    }


    /**
     * Group labels by their positions: a label joins the first group whose first label is near
     * enough, measured as distance over that label's position magnitude staying below 100.
     * Labels that fit no group start a group of their own.
     */
    private static void groupByProximity(List<Feature> labels, ArrayList<ArrayList<Feature>> groups) {
        int size = labels.size();
        // Drops all but the first group so its list can be reused.
        while (groups.size() > 1) {
            groups.remove(groups.size() - 1);
        }
        if (groups.isEmpty()) {
            groups.add(new ArrayList(size));
        } else {
            groups.get(0).clear();
            groups.get(0).ensureCapacity(size);
        }
        // The first label always founds group 0, even when it is null or has no position.
        Feature feature = labels.get(0);

        groups.get(0).add(feature);
        for (int i = 1; i < size; i++) {
            Feature feature2 = labels.get(i);
            boolean z = false;
            // A null or unpositioned label matches no group and starts its own.
            if (feature2 != null && feature2.getRenderStyle().hasPosition()) {
                int i2 = 0;

                while (true) {
                    if (i2 >= groups.size()) {
                        z = false;
                        break;
                    }
                    ArrayList<Feature> group = groups.get(i2);
                    Feature feature3 = group.get(0);
                    if (feature3 != null && feature3.getRenderStyle().hasPosition()) {
                        IntPoint3 position = Checks.checkNotNull(feature2.getRenderStyle().getPosition()).location;
                        IntPoint3 basePosition = Checks.checkNotNull(feature3.getRenderStyle().getPosition()).location;
                        // Distance is scaled by the base label's magnitude. For example, a
                        // distance of 50,000 from a base of magnitude 1,000 gives 50 and joins;
                        // 200,000 gives 200 and does not.
                        if (position.distanceTo(basePosition) / basePosition.magnitude() < 100.0d) {
                            group.add(feature2);
                            z = true;
                            break;
                        }
                    }
                    i2++;
                }
            }
            if (!z) {
                groups.add(ListFactory.newArrayList(new Feature[]{feature2}));
            }
        }
    }

    @Override
    public final void recordEvent(OpGroup opGroup) {
        // Rebuilds the dedup index from the group's index and children.
        dedup.rebuild(opGroup.index, opGroup.children);
    }
}
