/*
 * Writes the style options from its TileSpecProvider into the feature map options of each request
 * it decorates, ignores the level, and never restricts batching.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.geo.mapcore.api.model.StyleOptions;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.itemlists.ItemList;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpecProvider;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

import java.util.List;

/** Adds the current style options, when there are any, to every paint request. */
public final class StyleDecorator implements BatchPolicy {

    private final TileSpecProvider styleSource;

    public StyleDecorator(TileSpecProvider styleSource) {
        this.styleSource = styleSource;
    }

    @Override
    public final void decorate(LevelId levelId, ExportRequest.Builder paintRequestBuilder) {
        // Options are read on every call, so each request gets the options current when it is
        // built; with none, the builder keeps whatever feature map options the template had.
        StyleOptions styleOptionsProvider = this.styleSource.getStyleOptions();
        if (styleOptionsProvider == null) {
            return;
        }

        // The options list is wrapped in an ItemList and attached as the ItemList extension of a
        // new FlagMessage, which then replaces the request's feature map options.
        ItemList itemList = (ItemList) 
            ((ItemList.Builder) ItemList.DEFAULT_INSTANCE.createBuilder())
            .setItems(styleOptionsProvider.toList())
            .build();

        FlagMessage featureMapOptions = 
            (FlagMessage) 
                ((FlagMessage.FlagMessageBuilder) 
                    ((FlagMessage.FlagMessageBuilder) FlagMessage.defaultInstance
                    .createBuilder())
                    .setExtension(ItemList.extension, itemList))
                    .build();
        paintRequestBuilder.setFeatureMapOptions(featureMapOptions);
    }

    /** Style options never limit how requests are batched. */
    @Override
    public final boolean canAppend(List<ResultTask> current, ResultTask next) {
        // Because this always returns true, batch boundaries come from the other checks alone.
        return true;
    }
}
