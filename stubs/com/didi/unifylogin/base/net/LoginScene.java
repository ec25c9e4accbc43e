// Stand-in for the sign-in SDK's (com.didi.unifylogin) login scenes: what the user came to do.
// Each request names its scene by number; the numbers here are this stand-in's own.
package com.didi.unifylogin.base.net;

public enum LoginScene {
    SCENE_LOGIN(1),
    SCENE_CODE_LOGIN(2),
    SCENE_PWD_LOGIN(3),
    SCENE_FACE_LOGIN(4),
    SCENE_FORGETPWD(5),
    SCENE_RESET_PWD(6),
    SCENE_RETRIEVE(7),
    SCENE_CHANGE_PHONE_WITH_CODE(8),
    SCENE_LOGINOUT(9);

    private final int sceneNum;

    LoginScene(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public int getSceneNum() {
        return sceneNum;
    }
}
