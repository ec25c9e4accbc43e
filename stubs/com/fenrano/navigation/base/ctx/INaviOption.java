/*
 * Stand-in for the navigation engine's options (the engine is not rebuilt): scene, language,
 * pass-point mode, location level, car z-index and display switches.
 */
package com.fenrano.navigation.base.ctx;

public interface INaviOption {

    int getScene();

    void setScene(int scene);

    int getLanguage();

    void setLanguage(int language);

    int getPassNavMode();

    void setPassNavMode(int mode);

    int getNaviLocLevel();

    void setNaviLocLevel(int level);

    int getVehicleZIndex();

    void setVehicleZIndex(int zIndex);

    boolean isLaneHovGrayEnable();

    void setLaneHovGrayEnable(boolean enable);

    boolean isHawaiiUiRevision();

    void setHawaiiUiRevision(boolean revision);

    boolean isFullNavMode();

    void setFullNavMode(boolean fullNavMode);

    boolean isMainRouteBubbleVisible();

    void setMainRouteBubbleVisible(boolean visible);
}
