/*
 * Paints soft shadows for arcs and rectangles using gradients built from one color at three alpha
 * levels: a mid tone, a low tone and a transparent edge. setColor derives the tones. Each draw
 * call fills the gradient stop arrays, builds a shader and draws under a saved canvas with the
 * given matrix concatenated. The stop arrays are static, so all instances share them, and every
 * call refills them. Both draw methods change the rectangle passed in.
 */
package com.google.android.libraries.navigation.internal.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowDrawer {
    @NonNull
    public final Paint paint = new Paint();
    private final Path path = new Path();
    @NonNull
    private final Paint linearPaint;
    @NonNull
    private final Paint radialPaint;
    private final Paint clearPaint = new Paint();
    /**
     * drawArcShadow overwrites the middle two stops on every call.
     */
    private static final float[] shadowOffsetsRadial = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    private int colorMid, colorLow, colorEdge;
    private static final int[] shadowColorsRadial = new int[4];
    private static final float[] shadowOffsetsLinear = new float[] {0.0f, 0.5f, 1.0f};
    private static final int[] shadowColorsLinear = new int[3];

    public ShadowDrawer() {
        // -16777216 is 0xFF000000, opaque black.
        this(-16777216);
    }

    // The color argument is not used; the shadow always starts out black.
    private ShadowDrawer(int color) {
        this.setColor(-16777216);
        // Color 0 is fully transparent.
        this.clearPaint.setColor(0);

        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);

        linearPaint = new Paint(radialPaint);
    }

    public final void drawArcShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF arcBox, int shadowWidth, float startAngle, float sweepAngle) {
        // A negative sweep uses the reversed color order and skips both the clip path and the
        // outward inset.
        boolean counterClockwise = sweepAngle < 0;
        Path path = this.path;
        if (counterClockwise) {
            // Reversed order puts the mid tone at the rim and fades toward the center.
            shadowColorsRadial[0] = 0;
            shadowColorsRadial[1] = colorEdge;
            shadowColorsRadial[2] = colorLow;
            shadowColorsRadial[3] = colorMid;
        } else {
            // Builds the pie slice of the arc before the box grows; it is clipped out later so the
            // shadow does not cover the arc's own area.
            path.rewind();
            path.moveTo(arcBox.centerX(), arcBox.centerY());
            path.arcTo(arcBox, startAngle, sweepAngle);
            path.close();

            // Grows the box by shadowWidth on every side, which changes the caller's RectF.
            arcBox.inset(-shadowWidth, -shadowWidth);
            // Transparent up to the inner edge, then the mid tone fading to transparent at the
            // outer rim.
            shadowColorsRadial[0] = 0;
            shadowColorsRadial[1] = colorMid;
            shadowColorsRadial[2] = colorLow;
            shadowColorsRadial[3] = colorEdge;
        }

        float arcRadius = arcBox.width() / 2f;
        // RadialGradient requires a positive radius, and the division below needs it to be
        // non-zero.
        if (arcRadius <= 0f) {
            return;
        }
        // For a box 100 wide and shadowWidth 10: radius 50, relative width 0.2, widthStart 0.8 and
        // increment 0.1, which gives stops 0, 0.8, 0.9 and 1.
        float shadowRelativeWidth = shadowWidth / arcRadius;
        float widthStart = 1f - shadowRelativeWidth;
        float increment = (1f - widthStart) / 2f;
        shadowOffsetsRadial[1] = widthStart;
        shadowOffsetsRadial[2] = widthStart + increment;

        RadialGradient radialGradient =
                new RadialGradient(
                        arcBox.centerX(),
                        arcBox.centerY(),
                        arcRadius,
                        shadowColorsRadial,
                        shadowOffsetsRadial,
                        Shader.TileMode.CLAMP);
        radialPaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(matrix);
        // Scales y by height over width so the circular gradient stretches to fit an oval box.
        canvas.scale(1f, arcBox.height() / arcBox.width());

        if (!counterClockwise) {
            // Clipping out the pie keeps the shadow to the ring outside the original arc.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        // With useCenter true, a wedge is drawn from the center and filled by the gradient.
        canvas.drawArc(arcBox, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    public final void drawRectShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF rect, int shadowWidth) {
        // Moves the top edge up by shadowWidth while the bottom stays put; top 10, bottom 20 and
        // width 5 become 5 to 20.
        rect.bottom += shadowWidth;
        rect.offset(0f, -shadowWidth);

        // Transparent at the top of the rect, shading to the mid tone at the bottom.
        shadowColorsLinear[0] = colorEdge;
        shadowColorsLinear[1] = colorLow;
        shadowColorsLinear[2] = colorMid;

        linearPaint.setShader(
                new LinearGradient(
                        rect.left,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        shadowColorsLinear,
                        shadowOffsetsLinear,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, linearPaint);
        canvas.restore();
    }

    public final void setColor(int color) {
        // Alphas are out of 255: 68 for the mid tone, 20 for the low tone, 0 for the edge. Any
        // alpha in the given color is replaced, and paint takes the mid tone.
        this.colorMid = ColorUtils.setAlphaComponent(color, 68);
        this.colorLow = ColorUtils.setAlphaComponent(color, 20);
        this.colorEdge = ColorUtils.setAlphaComponent(color, 0);
        this.paint.setColor(this.colorMid);
    }
}
