package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;

import java.util.List;

/** Represents an object interested in the state of a tile batch request when it's being sent. */
public interface BatchPolicy {

    /**
     * Gives the listener an opportunity to modify the request before it's sent out.
     */
     void decorate(LevelId levelId, ExportRequest.Builder paintRequestBuilder);
 
    /**
     * Determines whether an item can be added to a batch that already contains the given items.
     *
     * @param current The objects present in the batch.
     * @param next The 'next' object that may be appended if allowed by this listener.
     * @return True if the 'next' object should be appended to the current batch contents.
     */
    boolean canAppend(List<ResultTask> current, ResultTask next);
}
