/*
 * Fills each segment's bounds as a square-cornered rectangle; the default drawSegmentBox drops the
 * corner radii that SegmentPainter passes.
 */
package app.cybetec;

import android.graphics.Canvas;

import paintconfig.PaintModel;

public class RectSegmentPainter extends SegmentPainter {

    RectSegmentPainter(PaintModel model) {
        super(model);
    }

    @Override
    protected void drawSegment(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }
}
