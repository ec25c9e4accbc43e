package driver.home.menu;

import com.didiglobal.driver.home.component.incomecard.topsheet.NoticePopupBehavior;

/**
 * 赚钱行为变化事件
 */
public class TopHalfSheetBehaviorEvent {

    public TopHalfSheetBehaviorEvent(NoticePopupBehavior noticePopupBehavior) {
        this.noticePopupBehavior = noticePopupBehavior;
    }

    /**
     * Public and mutable, so receivers see whatever instance was passed in, possibly null.
     */
    public NoticePopupBehavior noticePopupBehavior;

}
