/*
 * Computes a per-item width in dp: screen width minus 32 and 10 per gap, divided by count. With
 * more than three items and a result under 120, it uses (width − 76) / 3 instead. The result is
 * clamped to 60–500.
 */
package app.order.phoneprotect;

import app.ui.util.ScreenUtil;

public class IntervalCalculator {
    public static int calculateInterval(int count) {
        int screenWidth = ScreenUtil.pxToDp(ScreenUtil.getScreenWidth());
        int interval = (screenWidth - (32 + 10 * (count - 1))) / count;
        if (count > 3 && interval < 120) {
            screenWidth -= 76;
            interval = screenWidth / 3;
        }
        return Math.min(500, Math.max(60, interval));
    }
}
