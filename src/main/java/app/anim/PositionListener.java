package app.anim;

/**
 * 主要是通知中间come的pos给目标target
 */
public interface PositionListener {

    /**
     * @param pos    中间come的pos
     * @param target 目标target
     */
    void onPositionChanged(int pos, int target);
}
