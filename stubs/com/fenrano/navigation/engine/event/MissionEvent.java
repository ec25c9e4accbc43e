/*
 * Stand-in for the navigation engine's MissionEvent (the engine is not rebuilt): a traffic report the driver is asked about: shown (display 3), hidden (1) or updated (4), with its answer buttons.
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;
import java.math.BigInteger;
import java.util.List;

public class MissionEvent extends NaviEvent {
    private final long missionId;
    private final int missionType;
    private final LatLng missionPos;
    private final String missionTitle;
    private final String missionShortTitle;
    private final String missionDescription;
    private int missionDistance;
    private final long missionUpdateTime;
    private int missionFrom;
    private final int missionDisplay;
    private final BigInteger routeId;
    private final List<Button> buttonList;

    public MissionEvent(long missionId, int missionType, LatLng missionPos, String missionTitle, String missionShortTitle, String missionDescription, int missionDistance, long missionUpdateTime, int missionFrom, int missionDisplay, BigInteger routeId, List<Button> buttonList) {
        this.missionId = missionId;
        this.missionType = missionType;
        this.missionPos = missionPos;
        this.missionTitle = missionTitle;
        this.missionShortTitle = missionShortTitle;
        this.missionDescription = missionDescription;
        this.missionDistance = missionDistance;
        this.missionUpdateTime = missionUpdateTime;
        this.missionFrom = missionFrom;
        this.missionDisplay = missionDisplay;
        this.routeId = routeId;
        this.buttonList = buttonList;
    }

    public long getMissionId() {
        return missionId;
    }

    public int getMissionType() {
        return missionType;
    }

    public LatLng getMissionPos() {
        return missionPos;
    }

    public String getMissionTitle() {
        return missionTitle;
    }

    public String getMissionShortTitle() {
        return missionShortTitle;
    }

    public String getMissionDescription() {
        return missionDescription;
    }

    public int getMissionDistance() {
        return missionDistance;
    }

    public long getMissionUpdateTime() {
        return missionUpdateTime;
    }

    public int getMissionFrom() {
        return missionFrom;
    }

    public int getMissionDisplay() {
        return missionDisplay;
    }

    public BigInteger getRouteId() {
        return routeId;
    }

    public List<Button> getButtonList() {
        return buttonList;
    }

    /** One answer the driver can give. */
    public static class Button {
        private final String buttonTitle;
        private final int buttonValue;
        private final int buttonType;

        public Button(String buttonTitle, int buttonValue, int buttonType) {
            this.buttonTitle = buttonTitle;
            this.buttonValue = buttonValue;
            this.buttonType = buttonType;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public int getButtonValue() {
            return buttonValue;
        }

        public int getButtonType() {
            return buttonType;
        }
    }

    public void setMissionDistance(int missionDistance) {
        this.missionDistance = missionDistance;
    }

    public void setMissionFrom(int missionFrom) {
        this.missionFrom = missionFrom;
    }
}
