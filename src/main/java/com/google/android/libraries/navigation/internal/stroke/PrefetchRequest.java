/*
 * Carries what one icon prefetch needs: a tag (empty for an annotation's own style), the texture
 * style to fetch and the resolved style spec it came from.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.spatialindex.TextureStyle;

final class PrefetchRequest {
    public String tag;
    public TextureStyle source;
    public StyleSpec fetchResult;

    PrefetchRequest(final String tag, final TextureStyle source, final StyleSpec fetchResult) {
        this.tag = tag;
        this.source = source;
        this.fetchResult = fetchResult;
    }
}
