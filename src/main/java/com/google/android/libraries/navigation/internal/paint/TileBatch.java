package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.base.Pair2;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;

import java.util.List;

/** Represents a batch of tile requests and containing logic for building and parsing them. */
public interface TileBatch {

    /**
     * Callers treat an IllegalArgumentException from this method as a request that cannot be
     * created.
     */
    ExportRequest buildRequest();

    List<ResultTask> getRequests();

    /**
     * Returns one pair per request, in the order of getRequests.
     */
    List<Pair2<ResultTask, TileResult>> mapResponse(ExportResultList resultList);
}
