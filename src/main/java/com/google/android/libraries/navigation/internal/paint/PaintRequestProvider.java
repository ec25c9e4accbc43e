/*
 * Finds the paint request template for a tile type from the time provider's configuration. A job
 * in the overrides under the configured template key wins when it matches the type and has bit 2
 * set; otherwise the first matching job of the default export batch is used. A job's width holds
 * the tile type number, and a number the enum does not know matches only UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.paint;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.params.TimeProvider;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpecProvider;
import com.google.android.libraries.navigation.internal.styling.ExportBatch;
import com.google.android.libraries.navigation.internal.styling.ExportJob;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.List;

/**
 * Utility class for retrieving paint requests
 */
public final class PaintRequestProvider {

    private final Provider2<TimeProvider> configSupplier;
    private final TileSpecProvider defaultSettings;

    public PaintRequestProvider(Provider2<TimeProvider> configSupplier) {
        // Uses TileSpecProvider.DEFAULT as the source of the template key.
        this(configSupplier, TileSpecProvider.DEFAULT);
    }

    public PaintRequestProvider(Provider2<TimeProvider> configSupplier, TileSpecProvider defaultSettings) {
        this.configSupplier = configSupplier;
        this.defaultSettings = defaultSettings;
    }

    /**
     * Returns the template stored under the configured template key for the given tile type, if
     * that template carries a request.
     */
    @Nullable
    private final ExportJob findConfiguredTemplate(@Nullable MapType2 tileType) {
        // Without a template key there are no overrides to search.
        String tileTypeName = defaultSettings.getTemplateKey();
        if (tileTypeName == null) {
            return null;
        }

        List<ExportJob> exportJobs = this.configSupplier.get().getTemplateOverrides().lookup(tileTypeName);
        if (exportJobs == null) {
            return null;
        }

        for (ExportJob exportJob: exportJobs) {
            // Matches the tile type the same way findTemplate does, but also requires bit 2 of
            // bitField0; the first job that passes both tests is returned.
            if ((MapType2.forNumber(exportJob.width) == null
                    ? MapType2.UNKNOWN == tileType
                    : MapType2.forNumber(exportJob.width) == tileType)
                    && (exportJob.bitField0 & 2) != 0) {
                return exportJob;
            }
        }

        return null;
    }

    /**
     * Returns the configured template for the given tile type, or else the matching template of the
     * default batch.
     */
    @Nullable
    private final ExportJob findTemplate(@Nullable MapType2 tileType) {
        // A missing export batch falls back to the default instance.
        ExportBatch exportBatch = this.configSupplier.get().getPaintParameters().exportBatch;
        if (exportBatch == null) {
            exportBatch = ExportBatch.DEFAULT_INSTANCE;
        }
        List<ExportJob> exportJobs = exportBatch.items;
        ExportJob defaultExportJob = null;
        for (ExportJob exportJob: exportJobs) {
            if (MapType2.forNumber(exportJob.width) == null
                    ? MapType2.UNKNOWN == tileType
                    : MapType2.forNumber(exportJob.width) == tileType) {
                defaultExportJob = exportJob;
                break;
            }
        }
        // The overrides are searched even when the default batch already matched, and a match
        // there takes precedence.
        ExportJob templateExportJob = findConfiguredTemplate(tileType);
        
        if (templateExportJob == null) {
            return defaultExportJob;
        }
        return templateExportJob;
    }

    /** Returns the paint request template for the given tile type, or null if there is none. */
    @Nullable
    public final ExportRequest getPaintRequest(@Nullable MapType2 tileType) {
        ExportJob exportJob = findTemplate(tileType);
        if (exportJob == null) {
            return null;
        }

        ExportRequest exportRequest = exportJob.request;
        // A job without a request yields the default request rather than null, so callers get null
        // only when no job matches.
        if (exportRequest == null) {
            exportRequest = ExportRequest.DEFAULT_INSTANCE;
        }
        return exportRequest;
    }
}
