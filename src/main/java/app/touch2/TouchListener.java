package app.touch2;

/**
 * 事件监听器
 */
@Deprecated
public interface TouchListener {
    /**
     * 触摸事件回调
     * @param type
     */
    void onTouch(String type,int offsetY);

    /**
     * Called once touch tracking finishes, after any onTouch callbacks for that gesture.
     */
    void onTouchEnd();

}
