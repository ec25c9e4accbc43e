/*
 * Stand-in for the navigation engine's context (the engine is not rebuilt): what a planner and a
 * navigation presenter are told about the app, the driver, the order and the options.
 */
package com.fenrano.navigation.base.ctx;

import android.content.Context;

public interface INaviContext {

    Context getAndroidContext();

    IUserInfo getUserInfo();

    IOrderInfo getOrderInfo();

    INaviOption getNaviOption();
}
