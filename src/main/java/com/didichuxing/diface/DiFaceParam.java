package com.didichuxing.diface;

import java.io.Serializable;

/** What a face check is started with: its session and business, the driver's token or ticket, region, company and risk parameters. */
public class DiFaceParam implements Serializable {
    private String sessionId;
    private int bizCode;
    private String token;
    private String ticket;
    private String company;
    private int regionId;
    private String extraData;
    private String riskParams;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public String getToken() {
        return token;
    }

    public String getCompany() {
        return company;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setRiskParams(String riskParams) {
        this.riskParams = riskParams;
    }
}
