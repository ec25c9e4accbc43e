/*
 * isEnabled returns true unconditionally, so the switch is always on.
 */
package app.util5;

/**
 * 负责控制开关的
 */
public class FeatureSwitch {

    /**
     * 默认开关打开
     */
    public static boolean isEnabled() {
        return true;
    }

}
