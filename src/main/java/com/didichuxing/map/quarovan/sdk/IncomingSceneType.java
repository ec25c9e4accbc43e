package com.didichuxing.map.quarovan.sdk;

/**
 * Tells the dispatcher how the map scene was entered; END_SCENE is sent on destroy.
 */
public enum IncomingSceneType {
    PLAY_ORDER,     //派单状态的进入
    END_SCENE,      //退出场景的进入
    UNKNOWN         //未知场景进入
}
