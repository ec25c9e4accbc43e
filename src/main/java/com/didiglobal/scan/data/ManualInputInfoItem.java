package com.didiglobal.scan.data;

import java.io.Serializable;

/**
 * One manual-input entry of the scan page (a PIX pay or receive action). The wallet's route handler
 * fills it through the setters; the scan page reads the same values as action type, icon shown,
 * icon and parameters.
 */
public final class ManualInputInfoItem implements Serializable {

    private String type;
    private boolean enabled;
    private int picRes;
    private String routerUrl;

    public void setType(String type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPicRes(int picRes) {
        this.picRes = picRes;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public String getActionType() {
        return type;
    }

    public boolean getShowIcon() {
        return enabled;
    }

    public int getIconRes() {
        return picRes;
    }

    public String getParams() {
        return routerUrl;
    }
}
