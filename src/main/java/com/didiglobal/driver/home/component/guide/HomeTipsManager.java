package com.didiglobal.driver.home.component.guide;

/**
 * Keeps the state of the home page's tips: the guide reports state 0 once its chain is over (shown,
 * skipped or closed), after which the home tips may follow.
 */
public class HomeTipsManager {

    private static final HomeTipsManager INSTANCE = new HomeTipsManager();

    private int tipsState = -1;

    public static HomeTipsManager getInstance() {
        return INSTANCE;
    }

    public void notifyTipsState(int state) {
        tipsState = state;
    }
}
