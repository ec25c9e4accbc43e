/*
 * Scroller that always animates for its own configured duration (1000 ms unless setDuration is
 * called), ignoring any duration the caller passes in.
 */
package app.effects;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private int duration = 1000;
    public DurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration)
    {
        // The caller's duration argument is discarded in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy)
    {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
