/*
 * A read-only view shared by LayoutSpec and LayoutSpec.Builder, so callers read priority,
 * alignment, start and end from either.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;

public interface LayoutSpecOrBuilder extends ap_2.f<LayoutSpec, LayoutSpec.Builder> {
    int getPriority();
    int getAlignment();
    Annotation2 getStart();
    Annotation2 getEnd();
    boolean hasStart();
}
