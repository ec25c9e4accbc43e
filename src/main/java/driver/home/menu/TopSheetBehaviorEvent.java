package driver.home.menu;

import com.didiglobal.driver.home.component.incomecard.topsheet.TopSheetBehavior;

/**
 * 赚钱行为变化事件
 */
public class TopSheetBehaviorEvent {

    public TopSheetBehaviorEvent(TopSheetBehavior topSheetBehavior) {
        this.topSheetBehavior = topSheetBehavior;
    }

    /**
     * Public and mutable, so receivers see whatever instance was passed in, possibly null.
     */
    public TopSheetBehavior topSheetBehavior;

}
