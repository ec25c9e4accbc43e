/*
 * Represents an order announcement with an order id, order time, last-notice flag and from/to
 * text. parseJson and toJsonString read and write the same keys.
 */
package com.didiglobal.driver.core.support.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class OrderAnnounce extends BaseAnnounce {
	/**
	 * These fields have no initializers, so the values parseJson sets inside the base constructor
	 * are kept.
	 */
	private long mOrderTime;
	private String mOid;
	private boolean mLastNotice;
	private String mFrom;
	private String mTo;

	public OrderAnnounce(String source) {
		super(source);
		// Runs after super, which has already called parseJson, so any parsed portal_type is
		// replaced by 0, and toJsonString then writes 0.
		mPortalType = 0;
	}

	@Override
	public void parseJson(String source) {
		if (TextUtils.isEmpty(source))
			return;
		try {
			JSONObject root = new JSONObject(source);
			mPushTime = root.optLong("push_time");
			mExpireTime = root.optLong("expire_time");
			mTitle = root.optString("title");
			mPortalType = root.optInt("portal_type");
			mOid = root.optString("oid");
			mOrderTime = root.optLong("order_time");
			// last_notice defaults to false when missing, while need_show defaults to true.
			mLastNotice = root.optBoolean("last_notice", false);
			mFrom = root.optString("from");
			mTo = root.optString("to");
			mNeedShow = root.optBoolean("need_show", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    @Override
    public String toJsonString(){
		JSONObject root = new JSONObject();
		try {
			root.putOpt("push_time",mPushTime);
			root.putOpt("expire_time",mExpireTime);
			root.putOpt("title",mTitle);
			root.putOpt("portal_type",mPortalType);
			root.putOpt("oid",mOid);
			root.putOpt("order_time",mOrderTime);
			root.putOpt("last_notice",mLastNotice);
			root.putOpt("from",mFrom);
			root.putOpt("to",mTo);
			root.putOpt("need_show",mNeedShow);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return root.toString();
    }

}
