/*
 * Holds the state every painter shares: the model, one anti-aliased Paint, a scratch bounds rect,
 * and the long and short segment sides. measure derives the sides from the normal and selected
 * sizes and returns one SegmentSize that is overwritten on each call. Subclasses read the sides in
 * draw.
 */
package app.cybetec;

import android.graphics.Paint;
import android.graphics.RectF;

import paintconfig.PaintModel;

public abstract class BasePainter implements Painter {

    PaintModel model;
    Paint paint;
    private SegmentSize size;
    RectF bounds;
    float longSide;
    float shortSide;

    BasePainter(PaintModel model) {
        this.model = model;
        paint = new Paint();
        paint.setAntiAlias(true);
        size = new SegmentSize();
        bounds = new RectF();
    }

    /**
     * The measure specs are not read.
     */
    @Override
    public SegmentSize measure(int widthMeasureSpec, int heightMeasureSpec) {
        longSide = Math.max(model.getNormalSize(), model.getSelectedSize());
        shortSide = Math.min(model.getNormalSize(), model.getSelectedSize());
        size.setSize(computeLength(), getRadius());
        return size;
    }

    private int computeLength() {
        int segmentCount = model.getCount();
        float segmentInterval = model.getInterval();
        // Adds one long segment, count-1 short ones and count-1 gaps: normal 8, selected 16,
        // interval 4 and count 5 give 16 + 16 + 32 = 64.
        return (int) (longSide + (segmentCount - 1) * segmentInterval +
                (segmentCount - 1) * shortSide);
    }

    protected boolean isSquare() {
        return model.getNormalSize() == model.getSelectedSize();
    }

    protected int getRadius() {
        return (int) model.getHeight();
    }

    public class SegmentSize {
        int width;
        int height;

        void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
