/*
 * Chooses by style: 2 gives square-cornered segments, 4 gives rounded segments, and any other
 * value gives the dot painter.
 */
package app.cybetec;

import paintconfig.PaintModel;

class PainterFactory {

    static Painter create(PaintModel model) {
        int drawStyle = model.getStyle();
        if (drawStyle == 2) {
            return new RectSegmentPainter(model);
        }

        if (drawStyle == 4) {
            return new RoundedSegmentPainter(model);
        }

        return new BarPainter(model);
    }
}
