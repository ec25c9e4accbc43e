/*
 * Replaces drawSegmentBox to draw each bounds rect with rounded corners, using the segment height
 * that SegmentPainter passes as both radii.
 */
package app.cybetec;

import android.graphics.Canvas;

import paintconfig.PaintModel;

public class RoundedSegmentPainter extends SegmentPainter {

    RoundedSegmentPainter(PaintModel model) {
        super(model);
    }

    @Override
    protected void drawSegmentBox(Canvas canvas, float rx, float ry) {
        canvas.drawRoundRect(bounds, rx, ry, paint);
    }
}
