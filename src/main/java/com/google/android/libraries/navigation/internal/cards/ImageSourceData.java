package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;

/**
 * Image data with a label and a description.
 */
public interface ImageSourceData extends ChipItem {

    public ChipIcon getIcon();

    /**
     * The label is separate from the description shown for the image.
     */
    public String getLabel();

    /** Returns the description meant to be shown for the image. */
    public String getDescription();
}
