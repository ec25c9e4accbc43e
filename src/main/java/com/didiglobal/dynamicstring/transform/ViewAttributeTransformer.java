/*
 * Contract for handling selected XML attributes on one View type T. parseAttributes reads
 * attribute names and their resource ids from an AttributeSet, and applyAttributes applies such a
 * map to a view.
 */
package com.didiglobal.dynamicstring.transform;

import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface ViewAttributeTransformer<T extends View>{
    @NotNull Class<T> getViewType();
    @NotNull Set<String> getAttributeNames();
    @NotNull Map<String, Integer> parseAttributes(@NotNull View view, @NotNull AttributeSet attrs);
    void applyAttributes(@NotNull T view, @NotNull Map<String, Integer> attributeNameMapResId);
}
