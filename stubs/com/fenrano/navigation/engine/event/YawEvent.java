/*
 * Stand-in for the navigation engine's YawEvent (the engine is not rebuilt): the car has left the
 * route: where it was last bound to the route and at which point, the engine's yaw readings that a
 * new route request carries, and how the driver is to be told.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.base.location.INaviLocation;

public class YawEvent extends NaviEvent {
    private final INaviLocation bindLocation;
    private final int bindIndex;
    private final int mainSideYaw;
    private final int currentYawType;
    private final int matchSuccStackingPointTime;
    private final int toastBehavior;

    public YawEvent(INaviLocation bindLocation, int bindIndex, int mainSideYaw, int currentYawType,
                    int matchSuccStackingPointTime, int toastBehavior) {
        this.bindLocation = bindLocation;
        this.bindIndex = bindIndex;
        this.mainSideYaw = mainSideYaw;
        this.currentYawType = currentYawType;
        this.matchSuccStackingPointTime = matchSuccStackingPointTime;
        this.toastBehavior = toastBehavior;
    }

    public INaviLocation getBindLocation() {
        return bindLocation;
    }

    public int getBindIndex() {
        return bindIndex;
    }

    public int getMainSideYaw() {
        return mainSideYaw;
    }

    public int getCurrentYawType() {
        return currentYawType;
    }

    public int getMatchSuccStackingPointTime() {
        return matchSuccStackingPointTime;
    }

    public int getToastBehavior() {
        return toastBehavior;
    }
}
