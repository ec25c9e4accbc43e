/*
 * A span that hides the text it covers. It reports a width of zero and draws nothing, so the
 * replaced characters take up no space on the line.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

final class EmptyReplacementSpan extends ReplacementSpan {
    EmptyReplacementSpan() {
    }

    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        return 0;
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }
}
