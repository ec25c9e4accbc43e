/*
 * Turns a ZeusModel into a concrete action and runs it. The action is chosen by the model's type
 * string, which is matched without regard to case. Matched models are tracked first, then given
 * their id and tracking map, then their JSON data. The model's intercept flag is returned to the
 * caller.
 */
package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;

import app.core.log.DriverLogger;
import app.zeus.tracking.ZeusTracker;

import com.didiglobal.driver.sdk.zeus.model.ZeusModel;
import com.didiglobal.sdk.priority.PriorityScheduler;

public class ActionFactory {

    /**
     * 优先级队列
     */
    public static PriorityScheduler priorityScheduler = new PriorityScheduler(5);

    /**
     * Case-insensitive: "Toast" and "TOAST" both give ToastAction. A null or unknown type returns
     * null, since equalsIgnoreCase(null) is false.
     */
    private static ActionListener createAction(String type) {
        if ("toast".equalsIgnoreCase(type)) {
            return new ToastAction();
        } else if ("dialog".equalsIgnoreCase(type)) {
            return new DialogAction();
        } else if ("sheet".equalsIgnoreCase(type)) {
            return new SheetAction();
        } else if ("route".equalsIgnoreCase(type)) {
            return new RouteAction();
        } else if ("api".equalsIgnoreCase(type)) {
            return new ApiAction();
        }
        return null;
    }

    /**
     * 渲染分发
     *
     * @param context   上下文
     * @param zeusModel 渲染数据
     * @return true 拦截后续动作
     */
    public static boolean dispatch(Context context, ZeusModel zeusModel) {
        if (zeusModel != null) {
            final ActionListener action = createAction(zeusModel.type);
            if (action != null) {
                // Tracking runs before the action, so a switch event is recorded even if the
                // action later drops a null model.
                ZeusTracker.trackSwitch(zeusModel.id, zeusModel.type);
                ZeusTracker.trackEvent(zeusModel.track);
                // onEvent must precede onJsonEvent so the action already holds its id when execute
                // runs.
                action.onEvent(zeusModel.id, zeusModel.track);
                action.onJsonEvent(context, zeusModel.data);
                // The intercept flag is honored only when an action exists; an unknown type or a
                // null model always returns false.
                return zeusModel.intercept;
            }
            DriverLogger.getInstance().infoDefault("ActionFactory doAction type=" + zeusModel.type + " action=null");
        }
        return false;
    }

}
