/*
 * Contract every painter keeps: measure returns a width and height, and draw paints onto a Canvas.
 */
package app.cybetec;

import android.graphics.Canvas;

public interface Painter {

    BasePainter.SegmentSize measure(int widthMeasureSpec, int heightMeasureSpec);

    void draw(Canvas canvas);
}
