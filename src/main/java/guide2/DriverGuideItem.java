/*
 * Guide item that supplies a fixed icon resource, a fixed alignment value and the index given at
 * construction to the base guide machinery.
 */
package guide2;

import app.ui.util.ScreenUtil;
import com.didiglobal.driver.guide.BaseGuideItem;

public final class DriverGuideItem extends BaseGuideItem {

    private final int index;

    public DriverGuideItem(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public int getIconResId() {
        return 2131493516;
    }

    @Override
    public int getAlignment() {
        return 36;
    }

    @Override
    public int getOffsetPx() {
        // Converts 10 dp to pixels on every call, so the offset follows the current screen
        // density.
        return ScreenUtil.dpToPx(10.0F);
    }
}
