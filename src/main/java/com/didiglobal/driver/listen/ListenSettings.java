/*
 * Keeps a driver's listening settings as public fields, with helpers that edit a comma-separated
 * token string and compare two settings objects. addToken, hasToken and removeToken rewrite tokens
 * in place, and each first turns a null value into an empty string. isDifferent checks most
 * fields, using idsChanged for the ids list and isSameCarLevel for carLevelJson. isSameCarLevel
 * parses that JSON with Gson into a list whose equality looks only at each entry's on/off switch.
 */
package com.didiglobal.driver.listen;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.alsanix.adapter.GsonHolder;

public class ListenSettings {
    public int listenMode;         //是否开启听单
    public int autoGrabFlag;       //是否开启了自动接单
    public int dmFlag;             //是否开启顺路单
    /**
     * isDifferent does not check this field, and it does not check listenInter or extraFlag
     * either, so a change to any of them alone is not reported.
     */
    public int receiveLevelType;
    public long bookStime;         //全程预约单起始时间
    public long bookEtime;         //全程预约单终止时间
    public int carpoolFlag;        //是否开启拼车订单
    public int grabMode;           //抢单模式

    /* 开启板块听单范围 */
    public double destLat;
    public double destLng;
    public String dstRegion;    // 往哪里跑
    public String routeId;      // 往哪里跑
    public String tipText;         // 往哪里跑提示文案
    public String destName;
    public int destEditNum;
    public int showAssign;
    public long regionStartTime;

    /* 车型设置 */
    public String carLevelJson;

    /* 最大区域设置 */
    public int maxDestNum;

    /* 自动接单开关 */
    public int showAutoGrab;

    /* 区域内、区域外 */
    public boolean listenInter;

    /* 自定义ids标识 */
    public int idsMode;
    /**
     * idsChanged compares this list as an unordered set, and idsToJson serializes only the list
     * passed to it, not this field.
     */
    public ArrayList<String> ids;

    public int showDest;
    public int showListenDest;

    /* 逗号分隔的id，格式id1,id2 */
    public String tokens;

    /* 板块听单基础设置：机场车站弹窗能不能修改听单目的地 */
    public int listenDestFlag;

    public int extraFlag;

    /**
     * Adds id unless hasToken already finds it, then rebuilds the string from the trimmed,
     * non-empty entries. For example, "a, b" plus "c" becomes "a,b,c". When tokens is null or "",
     * split gives [""], which is skipped, so adding "x" gives "x".
     */
    public void addToken(String id) {
        if (tokens == null) {
            tokens = "";
        }
        if (!hasToken(id)) {
            String[] array = tokens.split(",");
            int length = array.length + 1;
            String[] newArray = new String[length];
            System.arraycopy(array, 0, newArray, 0, array.length);
            newArray[length - 1] = id;
            StringBuilder newTokens = new StringBuilder("");
            for (int i = 0; i < length; i++) {
                String token = newArray[i].trim();
                if (token != null && token.length() > 0) {
                    newTokens.append(token).append(",");
                }
            }
            // If id is blank and tokens is empty, the builder stays empty and tokens keeps its old
            // value.
            if (newTokens.toString().endsWith(",")) {
                tokens = newTokens.deleteCharAt(newTokens.length() - 1).toString().trim();
            }
        }
    }

    /**
     * Compares each trimmed entry with token exactly as passed, so " a" in tokens matches "a". The
     * blank check means an empty token never matches.
     */
    public boolean hasToken(String token) {
        if (tokens == null) {
            tokens = "";
        }
        if (tokens.trim().length() > 0) {
            String[] array = tokens.split(",");
            for (String item : array) {
                if (item.trim().equals(token)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the lists as sets of equal size and ignores order. For example, [a, a, b] and [a,
     * b, b] count as unchanged, because the sizes match and each list contains the other's
     * elements.
     */
    private boolean idsChanged(ArrayList<String> dstIds) {
        ArrayList<String> srcIds = this.ids;
        if (srcIds == null && dstIds == null) {
            return false;
        } else if (srcIds != null && dstIds == null || srcIds == null && dstIds != null
                || srcIds.size() != dstIds.size()) {
            return true;
        }
        return !(srcIds.containsAll(dstIds) && dstIds.containsAll(srcIds));
    }

    /**
     * Works on the argument rather than the field. For example, ["7"] gives [{"id":"7"}], while an
     * idsMode other than 1, a null list or an empty list gives "".
     */
    public String idsToJson(ArrayList<String> ids) {
        // idsMode 为 1 时才上传自定义 ids
        if (ids != null && idsMode == 1 && ids.size() >= 1) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < ids.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", ids.get(i));
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return array.toString();
        }
        return "";
    }

    /**
     * srcModel must be non-null. The strings are compared with TextUtils.equals, under which two
     * nulls match. destLat and destLng are compared for exact equality.
     */
    public boolean isDifferent(ListenSettings srcModel) {
        return !(listenMode == srcModel.listenMode && autoGrabFlag == srcModel.autoGrabFlag && dmFlag == srcModel.dmFlag
                && bookStime == srcModel.bookStime && bookEtime == srcModel.bookEtime && carpoolFlag == srcModel.carpoolFlag
                && grabMode == srcModel.grabMode && destLat == srcModel.destLat && destLng == srcModel.destLng && destEditNum == srcModel.destEditNum
                && showAssign == srcModel.showAssign && regionStartTime == srcModel.regionStartTime
                && maxDestNum == srcModel.maxDestNum && showAutoGrab == srcModel.showAutoGrab
                && idsMode == srcModel.idsMode && showDest == srcModel.showDest && showListenDest == srcModel.showListenDest
                && !idsChanged(srcModel.ids) && listenDestFlag == srcModel.listenDestFlag
                && isSameCarLevel(srcModel)) ||
                !(TextUtils.equals(dstRegion, srcModel.dstRegion) && TextUtils.equals(routeId,srcModel.routeId)
                        && TextUtils.equals(tipText, srcModel.tipText) && TextUtils.equals(destName, srcModel.destName) &&
                TextUtils.equals(tokens,srcModel.tokens));
    }

    /**
     * If this object's carLevelJson parses to null, as it does for a null string, the car levels
     * count as the same whatever srcModel holds. A null only on the srcModel side counts as
     * different.
     */
    private boolean isSameCarLevel(ListenSettings srcModel) {
        NListenModeResponse.StrangeArrayList dstList = parseCarLevels();
        return dstList == null || dstList.equals(srcModel.parseCarLevels());
    }

    /**
     * Parses the JSON again on every call through the shared Gson instance. Malformed JSON makes
     * Gson throw, and the exception leaves isDifferent.
     */
    private NListenModeResponse.StrangeArrayList parseCarLevels() {
        return GsonHolder.getGson()
                .fromJson(carLevelJson, NListenModeResponse.StrangeArrayList.class);
    }

    /**
     * Drops every entry equal to id after trimming, so "a, b,c" without "b" becomes "a,c". Blank
     * entries are kept, so "a,,b" without "b" ends as "a,".
     */
    public void removeToken(String id) {
        if (tokens == null) {
            tokens = "";
        }
        if (hasToken(id)) {
            StringBuilder newTokens = new StringBuilder("");
            String[] array = tokens.split(",");
            for (String item : array) {
                String token = item.trim();
                if (!id.equals(token)) {
                    newTokens.append(token).append(",");
                }
            }
            if (newTokens.toString().endsWith(",")) {
                newTokens.deleteCharAt(newTokens.length() - 1);
            }
            tokens = newTokens.toString().trim();
        }
    }
}
