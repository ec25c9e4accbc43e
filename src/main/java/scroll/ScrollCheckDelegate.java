/*
 * Reports whether content is at its top or bottom. It uses the delegate checker when one is set,
 * and otherwise ScrollUtils with the public touchPoint and enabled fields.
 */
package scroll;

import android.graphics.PointF;
import android.view.View;

import refreshlistener.ScrollChecker;
import refreshutil.ScrollUtils;

/**
 * 判断滚动边界的默认实现
 */
public class ScrollCheckDelegate implements ScrollChecker {

    public boolean enabled = true;
    public PointF touchPoint;
    public ScrollChecker delegate;

    @Override
    public boolean isContentTop(View content) {
        if (delegate != null) {
            return delegate.isContentTop(content);
        }
        // enabled is passed only to the top check; the bottom check uses touchPoint alone.
        return ScrollUtils.isContentTop(content, touchPoint, enabled);
    }

    @Override
    public boolean isContentBottom(View content) {
        if (delegate != null) {
            return delegate.isContentBottom(content);
        }
        return ScrollUtils.isContentBottom(content, touchPoint);
    }
}
