/*
 * Paints a dot-style indicator: each segment is a dot in the normal color, and one selected-color
 * highlight is drawn over them. Nothing is drawn with fewer than two segments. drawAll runs before
 * drawHighlight so that the highlight lands on top. Dot centers use longSide, which
 * BasePainter.measure sets, so measure must run before draw.
 */
package app.cybetec;

import android.graphics.Canvas;
import android.graphics.RectF;

import paintconfig.PaintModel;
import paintutil.SegmentPositions;

public class BarPainter extends BasePainter {

    /**
     * Reused by every drawBar call, so the stretched bar allocates no new rect per frame.
     */
    private RectF barRect = new RectF();

    BarPainter(PaintModel model) {
        super(model);
    }

    @Override
    public void draw(Canvas canvas) {
        int segmentCount = model.getCount();
        if (segmentCount > 1) {
            drawAll(canvas);
            drawHighlight(canvas);
        }
    }

    private void drawHighlight(Canvas canvas) {

        paint.setColor(model.getSelectedColor());

        // strategies 0 and 2 slide the current dot, 3 stretches a bar
        int externalDraw = model.getDrawStrategy();
        // Any other strategy value leaves only the normal dots.
        if (externalDraw == 0
                || externalDraw == 2) {
            drawCurrent(canvas);
        } else if (externalDraw == 3) {
            drawBar(canvas, model.getNormalSize());
        }
    }

    private void drawAll(Canvas canvas) {
        float radius = model.getNormalSize();
        paint.setColor(model.getNormalColor());
        int segmentCount = model.getCount();
        for (int i = 0; i < segmentCount; i++) {
            float centerX = SegmentPositions.getCenterX(model, longSide, i);
            drawDot(canvas, centerX, SegmentPositions.getCenterY(longSide), radius / 2);
        }
    }


    @Override
    protected int getRadius() {
        // Height is the larger of the two dot sizes, truncated to int.
        return (int) longSide;
    }

    private void drawCurrent(Canvas canvas) {

        int curIndex = model.getCurrentIndex();
        float xNew = SegmentPositions.getCenterX(model, longSide, curIndex);
        // The modulo wraps to the first dot: with 4 segments at index 3, the dot slides toward
        // index 0.
        float xNext = SegmentPositions.getCenterX(model, longSide, (curIndex + 1) % model.getCount());
        // For example, xNew 10, xNext 30 and fraction 0.25 give 15.
        xNew = xNew + (xNext - xNew) * model.getFraction();
        drawDot(canvas, xNew, SegmentPositions.getCenterY(longSide), model.getSelectedSize() / 2f);
    }

    private void drawBar(Canvas canvas, float radius) {

        float startAnim = model.getFraction();
        int currentIndex = model.getCurrentIndex();

        float interval = model.getInterval() + model.getNormalSize();
        float sx = SegmentPositions.getCenterX(model, longSide, currentIndex);

        // The left edge holds at the current dot until fraction 0.5, then follows; with interval
        // 12 and size 8 the step is 20, so fraction 0.75 gives left = sx + 10 - 4.
        float left = sx + Math.max((startAnim - 0.5f) * interval * 2f, 0f)
                - model.getNormalSize() / 2f;
        // The right edge reaches the next dot at fraction 0.5 and stays there.
        float right = sx + Math.min(startAnim * interval * 2f, interval) + model.getNormalSize() / 2f;

        barRect.set(left, 0, right, radius);
        canvas.drawRoundRect(barRect, radius, radius, paint);
    }

    private void drawDot(Canvas canvas, float centerX, float centerY,
                         float radius) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

}
