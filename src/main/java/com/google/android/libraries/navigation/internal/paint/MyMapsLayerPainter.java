/*
 * Rewrites one auxiliary image request of an export request so that it carries the session's layer
 * label and its key/value entries. populate reads the layer spec list from the PaintSession given
 * at construction. It picks the first image request whose tile type is AUX and whose label is
 * empty, and copies that request into a builder. It then sets the label, appends one entry per
 * spec item plus a final layer-id entry, and writes the copy back at the same index. accept admits
 * every mutation, so this painter never blocks batching.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.layers.LayerSpecs.LayerSpecList;
import com.google.android.libraries.navigation.internal.layers.LayerSpecs.TextInfo2;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.spatialindex.PaintSession;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.TileRequest;
import com.google.android.libraries.navigation.internal.styling.TileRequest.Entry;
import com.google.android.libraries.navigation.internal.styling.TileRequest.TileType;

import java.util.List;

public final class MyMapsLayerPainter implements EventBus2 {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/rl/n");
    private final PaintSession session;

    public MyMapsLayerPainter(PaintSession session) {
        this.session = session;
    }

    @Override // com.google.android.libraries.navigation.internal.paint.EventBus2
    public final boolean accept(List<Mutation> mutations, Mutation mutation) {
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.paint.EventBus2
    public final void populate(LevelId levelId, ExportRequest.Builder builder) {
        // With no layer spec list there is nothing to attach, so the export request is left
        // untouched.
        LayerSpecList layerSpecList = this.session.getLayerSpecList();
        if (layerSpecList == null) {
            return;
        }
        // Find the unlabelled AUX image request.
        int i = 0;
        // Scans in index order and stops at the first match. For requests typed MAP, AUX labelled
        // "x" and AUX unlabelled, i ends at 2. If the scan runs off the end, i becomes -1.
        while (true) {
            if (i >= ((ExportRequest) builder.instance).imageRequests.size()) {
                i = -1;
                break;
            }
            // Tile type numbers that TileType does not recognise fall back to TYPE_MAP, so such
            // requests can never be chosen as the AUX target.
            TileType type = TileType.forNumber(builder.getImageRequest(i).zoomLevelType);
            if (type == null) {
                type = TileType.TYPE_MAP;
            }
            if (type == TileType.TYPE_AUX && builder.getImageRequest(i).label.isEmpty()) {
                break;
            }
            i++;
        }
        // Without an unlabelled AUX request there is no slot for this layer, so nothing is
        // written.
        if (i == -1) {
            return;
        }
        GeneratedMessageLite imageRequest = builder.getImageRequest(i);
        // A new builder merged from the stored request keeps every existing field. Edits go to
        // this copy and only take effect when setImageRequest replaces index i.
        TileRequest.Builder tileBuilder = (TileRequest.Builder) ((GeneratedMessageLite.Builder) imageRequest.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER,
                null)).mergeFrom(imageRequest);
        String label = layerSpecList.label;
        // Fields are written straight onto the builder's instance, so it is made mutable first;
        // otherwise the writes would land on a message the builder has not yet copied.
        if (!tileBuilder.instance.isMutable()) {
            tileBuilder.copyOnWriteInternal();
        }
        TileRequest tileRequest = (TileRequest) tileBuilder.instance;
        // getClass throws NullPointerException for a null label, so a null fails here instead of
        // being stored. The same guard precedes the key, the value and the layer id below.
        label.getClass();
        // Bit 2 is set together with the label so the label is marked as present.
        tileRequest.flags |= 2;
        tileRequest.label = label;
        for (TextInfo2 textInfo2 : layerSpecList.items) {
            // Each item gets its own fresh Entry builder, so one item yields exactly one entry
            // holding both its key and its value.
            Entry.Builder entryBuilder = (Entry.Builder) Entry.DEFAULT_INSTANCE.createBuilder();
            String key = textInfo2.key;
            if (!entryBuilder.instance.isMutable()) {
                entryBuilder.copyOnWriteInternal();
            }
            Entry entry = (Entry) entryBuilder.instance;
            key.getClass();
            entry.flags |= 1;
            entry.key = key;
            String value = textInfo2.value;
            if (!entryBuilder.instance.isMutable()) {
                entryBuilder.copyOnWriteInternal();
            }
            Entry valueEntry = (Entry) entryBuilder.instance;
            value.getClass();
            valueEntry.flags |= 2;
            valueEntry.value = value;
            tileBuilder.addEntries(entryBuilder);
        }
        // The layer-id entry is built after the loop, so it always follows the item entries. With
        // an empty items list it is the only entry added.
        Entry.Builder layerIdBuilder = (Entry.Builder) Entry.DEFAULT_INSTANCE.createBuilder();
        if (!layerIdBuilder.instance.isMutable()) {
            layerIdBuilder.copyOnWriteInternal();
        }
        GeneratedMessageLite layerIdTarget = layerIdBuilder.instance;
        Entry layerIdKeyEntry = (Entry) layerIdTarget;
        layerIdKeyEntry.flags |= 1;
        layerIdKeyEntry.key = "mymapslayerid";
        String layerId = layerSpecList.layerId;
        if (!layerIdTarget.isMutable()) {
            layerIdBuilder.copyOnWriteInternal();
        }
        Entry layerIdValueEntry = (Entry) layerIdBuilder.instance;
        layerId.getClass();
        layerIdValueEntry.flags |= 2;
        layerIdValueEntry.value = layerId;
        tileBuilder.addEntries(layerIdBuilder);
        // Writing back at the same index keeps the request's position among the other image
        // requests.
        builder.setImageRequest(i, tileBuilder);
    }
}
