/*
 * Flat record of an incoming order with public fields: an oid and token, int type codes and
 * 0/1-style flags, and a list of grouped oids.
 */
package com.didiglobal.driver.order.broad.model;

import java.io.Serializable;
import java.util.List;

public class FlutterSolteTix implements Cloneable, Serializable {

    public String oid;
    public String token;
    public int type;
    public int comboType;
    public int srcType;
    public int rematchBc;
    public int sendNum;//假派单数量
    public int forcePlay;//是否强制tts播报
    public int isCarpoll;//是否是拼车单
    public int isSerial;//是否为连单订单
    public int isZhipaiOrder;//是否是指派单
    public int requireLevel;
    public int isOnboard;//是否上下客模式
    public int isBusy;//是否忙碌中
    public int historyNum;
    public int acceptedOrder;//司机是否有已接订单
    public int acceptedDriver;//司乘关系绑定,0代表否
    public int dispatchMode;//派单模式,0代表否
    public int isGsOrder;//是否为地勤单,1代表是
    /**
     * Cloneable is declared with no clone override here, so any Object.clone copy is shallow and
     * shares this list with the source.
     */
    public List<String> oidsArray;//拼级单oids组
}
