/*
 * Carries the outcome of a face check: a status code, a message, a session id, and a free-form
 * data map for extra values. The one- and two-argument constructors pass empty strings to the
 * three-argument one, which fills the blanks: an empty session id is replaced by the analytics
 * session id, and an empty message by a string resource chosen from the code. isSuccess and
 * isFailure split codes by range.
 */
package com.didichuxing.diface;

import android.text.TextUtils;

import analytics.Analytics;

import utils.ResourceUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 识别结果
 */
public class DiFaceResult implements Serializable {
    private String sessionId;
    private int code;
    private String msg;

    /**
     * 附加传递数据
     */
    public Map<String, Object> data;

    public DiFaceResult(int code) {
        this("", code, "");
    }

    public DiFaceResult(int code, String msg) {
        this("", code, msg);
    }

    public DiFaceResult(String sessionId, int code, String msg) {
        // A null or empty sessionId falls back to the current analytics session id, so callers
        // that only know a code still get a session attached.
        this.sessionId = TextUtils.isEmpty(sessionId) ? Analytics.getInstance().getSessionId() : sessionId;
        this.code = code;
        // A null or empty msg is replaced by the resource text for the code; for example,
        // DiFaceResult(114) gets the string for resource 2131823354.
        this.msg = TextUtils.isEmpty(msg) ? messageForCode(code) : msg;
        this.data = new HashMap<>();
    }

    /**
     * Codes 100 and 118 share one string. Any code not listed, including the success codes 0 to 3,
     * gets the default string. Each branch breaks, so the default's position among the cases
     * doesn't matter.
     */
    private String messageForCode(int code) {
        String msg;
        switch (code) {
            case 100:
                msg = ResourceUtils.getString(2131823353);
                break;
            case 118:
                msg = ResourceUtils.getString(2131823353);
                break;
            default:
                msg = ResourceUtils.getString(2131823355);
                break;
            case 114:
                msg = ResourceUtils.getString(2131823354);
                break;
            case 112:
                msg = ResourceUtils.getString(2131823349);
                break;
            case 110:
                msg = ResourceUtils.getString(2131823356);
                break;
            case 102:
                msg = ResourceUtils.getString(2131823357);
                break;
        }
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The check passed: codes 0 to 3 are a verified face (0 is the compare's match). */
    public boolean isSuccess() {
        return code >= 0 && code <= 3;
    }

    /**
     * Failure means any code below 100 other than the success codes; codes from 100 upward,
     * listed or not, count as non-failure.
     */
    public boolean isFailure() {
        return code < 100 && !isSuccess();
    }
}
