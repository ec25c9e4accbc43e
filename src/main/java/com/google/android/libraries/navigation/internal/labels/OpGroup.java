/*
 * Mutable holder of child features and an index, -1 until assigned.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.util.ArrayList;
import java.util.List;

public final class OpGroup {
    public List<Feature> children = new ArrayList<>();
    public int index = -1;
}
