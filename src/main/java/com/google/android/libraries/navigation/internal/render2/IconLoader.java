/*
 * SourceProvider specialized to LayoutSpec that adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public interface IconLoader extends SourceProvider<LayoutSpec> {}
