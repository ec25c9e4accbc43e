/*
 * Helpers over Feature and LayoutSpec: one copies a spec's int ids into a list, the other decides
 * whether two features are the same label whose category changed.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.ints.StyleListBuilder;
import com.google.android.libraries.navigation.internal.ints.StyleListener;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public final class FeatureUtil {
    public static StyleListener toList(LayoutSpec keyList) {
        StyleListBuilder listBuilder = new StyleListBuilder();
        for (int i = 0; i < keyList.ids.size(); i++) {
            listBuilder.add(keyList.ids.getInt(i));
        }
        return listBuilder;
    }

    public static boolean isStyleChanged(Feature lhs, Feature rhs) {
        // True only when both have a category and a key, they match by key or by a shared nonzero
        // id, and their categories differ. For example, two features sharing key K with unequal
        // categories give true, while with id 0 and different keys the result is false.
        return isValid(lhs) && isValid(rhs) && ((lhs.getKey().equals(rhs.getKey()) || (lhs.getFeatureId() != 0 && lhs.getFeatureId() == rhs.getFeatureId())) && !lhs.getCategory().equals(rhs.getCategory()));
    }

    private static boolean isValid(Feature feature) {
        return feature.getCategory().isPresent() && feature.getKey().isPresent();
    }
}
