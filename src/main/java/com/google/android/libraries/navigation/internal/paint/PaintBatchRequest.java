/*
 * Turns a non-empty list of tile tasks into one paint request and maps the server's answer back
 * onto those tasks. The constructor takes the tile type from the first task, looks up the request
 * template for that type once, and captures the default locale and the client ID. buildRequest
 * starts from the template, writes one vector layer per task in list order, adds locale and client
 * ID metadata, and then lets each BatchPolicy decorate the builder. mapResponse relies on that
 * same order: result i belongs to task i, so the two counts must match.
 */
package com.google.android.libraries.navigation.internal.paint;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Pair2;
import com.google.android.libraries.navigation.internal.clientinfo.ConfigHolder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.locationhint.Bounds;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.ExportMetadata;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResult;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling.StyleRule;
import com.google.android.libraries.navigation.internal.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Represents multiple tile requests batched into one. */
public class PaintBatchRequest implements TileBatch {

    private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/rl/v");

    /**
     * Tasks in the order they become vector layers; mapResponse pairs result i with the task at
     * index i, so this order is what ties answers to tasks.
     */
    private final ImmutableList<ResultTask> requests;

    /**
     * Run in list order at the very end of buildRequest, after tiles and metadata are set, so a
     * later policy can overwrite what an earlier one or the template wrote.
     */
    private final ImmutableList<BatchPolicy> listeners;

    /** The request template for the tile type of the batch, if one was found. */
    @Nullable
   private final ExportRequest paintRequestTemplate;

    /** The tile type of the tiles in the batch. */
    private final MapType2 tileType;

    /** The locale of the user. */
    private final String locale;

    /** The client ID. */
    private final String clientId;

    /**
     * Only the first task's tile type is used to pick the template, so all tasks are treated as
     * that type. A null template is kept rather than rejected: construction succeeds and the
     * failure appears later as IllegalArgumentException from buildRequest or mapResponse. The
     * locale is read once here, so a later change of the default locale does not affect this
     * batch.
     */
    public PaintBatchRequest(List<ResultTask> requests,
                             ImmutableList<BatchPolicy> listeners,
                             PaintRequestProvider paintRequestProvider,
                             ConfigHolder config) {
        // An empty list would leave no first task to take the tile type from.
        Checks.checkArgument(!requests.isEmpty(), "No tile requests specified when creating a batch request");
        this.requests = ImmutableList.copyOf(requests);
        this.listeners = listeners;
        this.tileType = requests.get(0).getTileType();
        this.paintRequestTemplate = paintRequestProvider.getPaintRequest(tileType);
        this.locale = LocaleUtils.toLanguageTag(Locale.getDefault());
        this.clientId = config.getClientId();
    }

    /**
     * Throws IllegalArgumentException instead of returning null; mapResponse lets it escape, and
     * the fetcher's onSuccess handler reports it as an error for the whole batch.
     */
    private final List<Integer> getTemplateFeatures() {
        if (this.paintRequestTemplate == null) {
            throw new IllegalArgumentException(
                "A paint request template not found for given tile type: " + tileType.name());
        }

        return this.paintRequestTemplate.featureTypes;
    }

    /** Builds the request to be sent to the server for this batch request. */
    @Override
    public final ExportRequest buildRequest() {
        Checks.checkArgument(
            !requests.isEmpty(),
            "No tile requests present in the batch. Can't create a PaintRequest.");
        // Thrown as IllegalArgumentException so the fetcher's sendBatch reports
        // cannotCreateRequest to every listener of the batch without a network call.
        if (this.paintRequestTemplate == null) {
            throw new IllegalArgumentException(
                    "No paint request template found for given tile type: " + tileType.name());
        }
        // A new builder of the template's type with the template's fields merged in; the steps
        // below write to this builder.
        ExportRequest.Builder builder = (ExportRequest.Builder) ((ProtoMessage.GeneratedBuilder2) paintRequestTemplate
                .invokeMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(paintRequestTemplate);
        // Tiles first, client info second, policies last, so each policy sees a complete request
        // and may override either part.
        populateTiles(builder);
        populateClientInfo(builder);
        // Only indoor batches pass a level, taken from the first task alone; for every other tile
        // type the policies receive null.
        LevelId levelId = null;
        if (tileType == MapType2.GMM_INDOOR) {
            levelId = requests.get(0).getCoords().levelId;
        }
        for (BatchPolicy listener : listeners) {
            listener.decorate(levelId, builder);
        }
        return (ExportRequest) builder.build();
    }

    /** Returns the individual tile requests in the batch. */
    @Override
    public final List<ResultTask> getRequests() {
        return requests;
    }

    /**
     * Keeps the template's other metadata fields and overwrites only name with the locale (bit 1)
     * and description with the client ID (bit 2), then stores the rebuilt message in the request
     * with bit 2 of its bitField0.
     */
    private final void populateClientInfo(ExportRequest.Builder requestBuilder) {
        ExportRequest requestMessage = (ExportRequest) requestBuilder.instance;
        ExportMetadata template = requestMessage.metadata;
        // A request without metadata starts from the default message.
        if (template == null) {
            template = ExportMetadata.DEFAULT_INSTANCE;
        }
        ExportMetadata.Builder metadataBuilder = (ExportMetadata.Builder) ((ProtoMessage.GeneratedBuilder2) template
                .invokeMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(template);
        String s = this.locale;
        // Each write to a builder's instance is preceded by this check; copyOnWrite makes the
        // instance mutable before its fields are set.
        if (!metadataBuilder.instance.isMutable()) {
            metadataBuilder.copyOnWrite();
        }
        ExportMetadata exportMetadata = (ExportMetadata) metadataBuilder.instance;
        // getClass on a null string throws NullPointerException, so a null locale or client ID
        // fails here before the field is written.
        s.getClass();
        exportMetadata.bitField0 |= 1;
        exportMetadata.name = s;
        String s2 = this.clientId;
        if (!metadataBuilder.instance.isMutable()) {
            metadataBuilder.copyOnWrite();
        }
        ExportMetadata exportMetadata2 = (ExportMetadata) metadataBuilder.instance;
        s2.getClass();
        exportMetadata2.bitField0 |= 2;
        exportMetadata2.description = s2;
        ExportMetadata metadataMessage = (ExportMetadata) metadataBuilder.build();
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        ExportRequest requestAgain = (ExportRequest) requestBuilder.instance;
        metadataMessage.getClass();
        requestAgain.metadata = metadataMessage;
        requestAgain.bitField0 |= 2;
    }

    /**
     * Replaces the vector layers of the request with one layer per tile request in the batch.
     */
    private final void populateTiles(ExportRequest.Builder requestBuilder) {
        // Clearing first drops any vector layers the template carried, so the request holds
        // exactly one layer per task, in task order.
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        ((ExportRequest) requestBuilder.instance).vectorLayers = ProtoMessage.emptyList();
        ImmutableList<ResultTask> requestsCopy = requests;
        int size = requestsCopy.size();
        for (int i = 0; i < size; i++) {
            ResultTask request = requestsCopy.get(i);
            StyleRule.Builder styleRuleBuilder =
                    (StyleRule.Builder) StyleRule.DEFAULT_INSTANCE.createBuilder();
            Bounds.Builder bounds =
                    (Bounds.Builder) Bounds.DEFAULT_INSTANCE.createBuilder();
            // The bounds hold the tile coordinates, with presence bits set in minX: x goes to minY
            // (bit 1), y to maxX (bit 2) and zoom to maxY (bit 4). A tile at x 3, y 5, zoom 10
            // gives minY 3, maxX 5, maxY 10, and minX gains bits 1, 2 and 4.
            int x = request.getCoords().x;
            if (!bounds.instance.isMutable()) {
                bounds.copyOnWrite();
            }
            Bounds xBounds = (Bounds) bounds.instance;
            xBounds.minX |= 1;
            xBounds.minY = x;
            int y = request.getCoords().y;
            if (!bounds.instance.isMutable()) {
                bounds.copyOnWrite();
            }
            Bounds yBounds = (Bounds) bounds.instance;
            yBounds.minX |= 2;
            yBounds.maxX = y;
            int zoom = request.getCoords().zoom;
            if (!bounds.instance.isMutable()) {
                bounds.copyOnWrite();
            }
            Bounds zoomBounds = (Bounds) bounds.instance;
            zoomBounds.minX |= 4;
            zoomBounds.maxY = zoom;
            Bounds builtBounds = (Bounds) bounds.build();
            if (!styleRuleBuilder.instance.isMutable()) {
                styleRuleBuilder.copyOnWrite();
            }
            StyleRule ruleWithBounds = (StyleRule) styleRuleBuilder.instance;
            builtBounds.getClass();
            // Bit 1 of flags marks the bounds as set; bit 64 below marks the title, which carries
            // the task's group ID.
            ruleWithBounds.primaryStyle = builtBounds;
            ruleWithBounds.flags |= 1;
            String groupId = request.getGroupId();
            if (!styleRuleBuilder.instance.isMutable()) {
                styleRuleBuilder.copyOnWrite();
            }
            StyleRule ruleWithTitle = (StyleRule) styleRuleBuilder.instance;
            // A null group ID throws NullPointerException here and aborts building the whole
            // request.
            groupId.getClass();
            ruleWithTitle.flags |= 64;
            ruleWithTitle.title = groupId;
            // Visibility is written only for hidden tasks; a visible task leaves bit 128 unset and
            // visible at its default.
            if (!request.isVisible()) {
                if (!styleRuleBuilder.instance.isMutable()) {
                    styleRuleBuilder.copyOnWrite();
                }
                StyleRule hiddenRule = (StyleRule) styleRuleBuilder.instance;
                hiddenRule.flags |= 128;
                hiddenRule.visible = false;
            }
            StyleRule styleRule = (StyleRule) styleRuleBuilder.build();
            requestBuilder.addVectorLayer(styleRule);
        }

    }

    /**
     * Maps the response received from the server to the initial list of tile requests in the batch.
     */
    @Override
    public List<Pair2<ResultTask, TileResult>> mapResponse(ExportResultList resultList) {
        // A count mismatch throws IllegalArgumentException, which the fetcher turns into an error
        // for every task; with equal counts, result i is paired with task i because populateTiles
        // wrote the layers in task order.
        Checks.checkArgument(resultList.results.size() == requests.size(),
                "The received painted region list does not contain same number of painted regions as "
                + "expected. Expected: (%s) Received: (%s)", requests.size(), resultList.results.size());
        List<Pair2<ResultTask, TileResult>> mappedTiles = new ArrayList<>();
        for (int i = 0; i < resultList.results.size(); i++) {
            ExportResult result = resultList.results.get(i);
            // A status number the enum does not know is treated as STATUS_OK, so that result still
            // reaches its task.
            ExportResult.Status2 status = ExportResult.Status2.forNumber(result.statusValue);
            if (status == null) {
                status = ExportResult.Status2.STATUS_OK;
            }
            if (status != ExportResult.Status2.STATUS_BAD_REQUEST && 
                status != ExportResult.Status2.STATUS_SERVER_ERROR) {
            } else {
                ExportResult.Status2 failedStatus = ExportResult.Status2.forNumber(result.statusValue);
                if (failedStatus == null) {
                    failedStatus = ExportResult.Status2.STATUS_OK;
                }
                failedStatus.name();
                requests.get(i);
            }
            // Throws IllegalArgumentException when there is no template, failing the whole
            // mapping; otherwise each TileResult gets the template's feature types with the client
            // ID and locale the request was sent with.
            ImmutableList<Integer> featureTypes = ImmutableList.copyOf(getTemplateFeatures());
            mappedTiles.add(Pair2.of(
              requests.get(i), 
              new TileResult(
                result, 
                status, 
                clientId, 
                locale, 
                featureTypes)));
        }
        return mappedTiles;
    }
}
