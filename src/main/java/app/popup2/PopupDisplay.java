package app.popup2;

/**
 * 浮层弹窗
 */
public interface PopupDisplay {
    /**
     * 隐藏内容（使Popup不可见）
     */
    void hideContent();

    /**
     * 显示内容（使Popup可见）
     */
    void showContent();

    /**
     * 初始化Popup
     */
    void init();

    /**
     * 销毁Popup
     */
    void destroy();

    /**
     * 隐藏弹窗
     */
    void hide();
}
