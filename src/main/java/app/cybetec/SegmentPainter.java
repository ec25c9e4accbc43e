/*
 * Lays out the model's segments in a row, filling the shared bounds rect and painting it through
 * drawSegmentBox, whose shape subclasses choose; this class alone paints nothing because
 * drawSegment is empty. When normal and selected sizes are equal and the strategy is non-zero, all
 * segments are drawn alike and a separate highlight slides or stretches over them. Otherwise each
 * segment is drawn in place, with the current one widened to longSide and later ones shifted
 * right.
 */
package app.cybetec;

import android.graphics.Canvas;

import paintconfig.PaintModel;
import paintutil.SegmentPositions;

public class SegmentPainter extends BasePainter {

    SegmentPainter(PaintModel model) {
        super(model);
    }

    @Override
    public void draw(Canvas canvas) {
        int segmentCount = model.getCount();
        if (segmentCount > 1) {
            if (isSquare() && model.getDrawStrategy() != 0) {
                drawSegments(canvas, segmentCount);
                drawEdgeHighlight(canvas);
            } else {
                for (int i = 0; i < segmentCount; i++) {
                    drawSegmentAt(canvas, i);
                }
            }
        }
    }

    private void drawEdgeHighlight(Canvas canvas) {

        paint.setColor(model.getSelectedColor());
        int drawStrategy = model.getDrawStrategy();

        // strategy 2 slides the current segment, 3 stretches it
        if (drawStrategy == 2) {
            drawCurrentSegment(canvas);
        } else if (drawStrategy == 3) {
            drawProgressSegment(canvas);
        }
    }

    private void drawSegmentAt(Canvas canvas, int position) {

        int color = model.getNormalColor();
        float interval = model.getInterval();
        float height = model.getHeight();

        int currentMode = model.getCurrentIndex();

        if (position < currentMode) {
            paint.setColor(color);
            // Segments before the current one start at left = position * (shortSide + interval).
            float left = (position * shortSide) + position * interval;
            bounds.set(left, 0, left + shortSide, height);
            drawSegmentBox(canvas, height, height);

        } else if (position == currentMode) {
            paint.setColor(model.getSelectedColor());
            float left = (position * shortSide) + position * interval;
            // The current segment gets the extra longSide - shortSide width; with short 8, long
            // 16, interval 4 and position 2, it spans 24 to 40.
            bounds.set(left, 0, left + shortSide + (longSide - shortSide), height);

            drawSegmentBox(canvas, height, height);
        } else {
            paint.setColor(color);
            // Later segments shift right by the same extra width, so in that example position 3
            // starts at 3*8 + 3*4 + 8 = 44, keeping the 4 px gap.
            float left = (position * shortSide) + position * interval + (longSide - shortSide);
            bounds.set(left, 0, left + shortSide, height);
            drawSegmentBox(canvas, height, height);
        }
    }

    private void drawCurrentSegment(Canvas canvas) {

        int curIndex = model.getCurrentIndex();
        float space = model.getInterval();
        float height = model.getHeight();

        float factor = model.getFraction();

        // Left is (index + fraction) * (longSide + space); longSide 10, space 5, index 1 and
        // fraction 0.5 give 22.5.
        float left = curIndex * longSide + curIndex * space + (longSide + space) * factor;
        bounds.set(left, 0, left + longSide, height);
        drawSegmentBox(canvas, height, height);
    }

    private void drawSegments(Canvas canvas, int segmentCount) {

        for (int i = 0; i < segmentCount; i++) {
            paint.setColor(model.getNormalColor());
            float height = model.getHeight();
            // Only reached when isSquare is true, so the longSide - shortSide term is zero and
            // each left is i * (longSide + interval).
            float left = i * longSide + i * model.getInterval() + (longSide - shortSide);
            bounds.set(left, 0, left + shortSide, height);
            drawSegmentBox(canvas, height, height);

        }
    }

    private void drawProgressSegment(Canvas canvas) {

        float height = model.getHeight();

        float startAnim = model.getFraction();

        int currentIndex = model.getCurrentIndex();

        float span = model.getInterval() + model.getNormalSize();
        float left = SegmentPositions.getCenterX(model, longSide, currentIndex);

        // The same two-phase stretch as BarPainter.drawBar, clamped to one span.
        float offsetLeft = left + Math.max((startAnim - 0.5f) * span * 2f, 0f) - model.getNormalSize() / 2f;
        float offsetRight = left + Math.min(startAnim * span * 2f, span) + model.getNormalSize() / 2f;

        bounds.set(offsetLeft, 0, offsetRight, height);

        drawSegmentBox(canvas, height, height);
    }

    protected void drawSegment(Canvas canvas) {
    }

    /**
     * Radii are ignored here; RoundedSegmentPainter overrides this method, and RectSegmentPainter
     * overrides drawSegment.
     */
    protected void drawSegmentBox(Canvas canvas, float rx, float ry) {
        drawSegment(canvas);
    }
}
