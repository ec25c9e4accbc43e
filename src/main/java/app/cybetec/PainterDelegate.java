/*
 * Forwards measure and draw to a painter that PainterFactory picks from the model's style.
 * updateModel swaps in a brand-new painter whose sides stay zero until measure runs on it, so a
 * measure call has to come before the next draw.
 */
package app.cybetec;

import android.graphics.Canvas;

import paintconfig.PaintModel;

public class PainterDelegate implements Painter {

    private Painter painter;

    public PainterDelegate(PaintModel model) {
        createPainter(model);
    }

    private void createPainter(PaintModel model) {
        painter = PainterFactory.create(model);
    }

    @Override
    public BasePainter.SegmentSize measure(int widthMeasureSpec, int heightMeasureSpec) {
        return painter.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        painter.draw(canvas);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    public void updateModel(PaintModel model) {
        createPainter(model);
    }
}
