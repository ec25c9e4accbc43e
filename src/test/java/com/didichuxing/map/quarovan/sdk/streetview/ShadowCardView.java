package com.didichuxing.map.quarovan.sdk.streetview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test helper: the card view reads its default colours and styles from the library's own
 * resources, which are not in this host's packaged resources (the build packages no AAR
 * resources), so its own setup and corner radius are skipped; it lays out its children as the
 * frame layout it is.
 */
@Implements(CardView.class)
public class ShadowCardView extends ShadowViewGroup {

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Implementation
    protected void setRadius(float radius) {
    }
}
