package driver.home.menu;

/**
 * 在线做单引导弹窗
 * 是否显示
 */
public class GoOnlineAssistGuideShowEvent {
    /**
     * Carries no data; receiving the event is itself the signal, so every instance means the same
     * thing.
     */
    public GoOnlineAssistGuideShowEvent() {
    }
}
