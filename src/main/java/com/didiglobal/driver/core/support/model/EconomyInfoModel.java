/*
 * Gson maps JSON keys to these field names; the red-point and banner flags stay strings.
 */
package com.didiglobal.driver.core.support.model;

import java.io.Serializable;

public class EconomyInfoModel implements Serializable{
    public String title;
    public String content;
    public String url;
    public long pushTime;
    public int portalType;
    public String isShowRedPoint; // 是否显示红点
    public String isShowBanner; // 是否弹窗
}
