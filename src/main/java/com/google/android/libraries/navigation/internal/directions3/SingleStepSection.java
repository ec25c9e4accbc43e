/*
 * Wraps a single step as a one-element list for a dialog model and runs an optional callback when
 * the dialog's action fires, always returning NONE.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.DialogModel2;
import com.google.android.libraries.navigation.internal.directions.ImageSourceData;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.List;

public class SingleStepSection implements DialogModel2 {

    private final ImmutableList<ImageSourceData> steps;
    private final Runnable callback;

    private SingleStepSection(ImmutableList<ImageSourceData> steps, Runnable callback) {
        this.steps = steps;
        this.callback = callback;
    }

    /**
     * The callback may be null, in which case onAction only returns NONE.
     */
    public static SingleStepSection of(ImageSourceData step, Runnable callback) {
        return new SingleStepSection(ImmutableList.of(step), callback);
    }

    @Override
    public ChipItem.Result onAction() {
        if (callback != null) {
            callback.run();
        }
        return ChipItem.Result.NONE;
    }

    @Override
    public List<ImageSourceData> getSteps() {
        return steps;
    }
}
