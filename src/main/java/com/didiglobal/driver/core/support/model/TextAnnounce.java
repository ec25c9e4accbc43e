/*
 * Represents a text announcement with an optional link, a text-to-speech flag, a redirect type and
 * H5 text. parseJson and toJsonString use the same keys. The popup flag is set only through
 * setPopup and is never serialized.
 */
package com.didiglobal.driver.core.support.model;

import android.text.TextUtils;

import com.didichuxing.driver.sdk.push.protobuf.DriverMsgBroadcastReq;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAnnounce extends BaseAnnounce {
	private String mUrl;
	private boolean mTTS;
    private int redirectType;
    /**
     * Not read by parseJson or written by toJsonString, so it is lost when the object is saved and
     * reloaded.
     */
    private boolean mPopup;

	public TextAnnounce(String source) {
		super(source);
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
			mPortalUrl = root.optString("portal_url");
			mContent = root.optString("content");
			mUrl = root.optString("url");
			// Speech is on unless the JSON sets tts to false.
			mTTS = root.optBoolean("tts", true);
			mMsgType = root.optInt("msg_type",0);
			// A missing redirect_type or bc_type takes the DriverMsgBroadcastReq default. With an
			// empty source, though, parseJson returns first and redirectType stays 0.
			redirectType = root.optInt("redirect_type", DriverMsgBroadcastReq.DEFAULT_REDIRECT_TYPE);
			mBcType = root.optInt("bc_type", DriverMsgBroadcastReq.DEFAULT_BC_TYPE);
			// h5_text is stored in the base field that getH5Text returns.
			mH5Text = root.optString("h5_text");
			mMsgId = root.optString("msg_id");
			mNeedShow = root.optBoolean("need_show", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setPopup(boolean popup) {
		mPopup = popup;
	}

	public void setTts(boolean mTTS) {
		this.mTTS = mTTS;
	}

	@Override
	public String toJsonString() {
		JSONObject root = new JSONObject();
		try {
			root.putOpt("push_time",mPushTime);
			root.putOpt("expire_time",mExpireTime);
			root.putOpt("title",mTitle);
			root.putOpt("portal_type",mPortalType);
			root.putOpt("portal_url",mPortalUrl);
			root.putOpt("content",mContent);
			root.putOpt("url",mUrl);
			root.putOpt("tts",mTTS);
			root.putOpt("msg_type",mMsgType);
			root.putOpt("redirect_type",redirectType);
			root.putOpt("bc_type",mBcType);
			root.putOpt("h5_text",mH5Text);
			root.putOpt("msg_id",mMsgId);
			root.putOpt("need_show",mNeedShow);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return root.toString();
	}

	public int getRedirectType() {
		return redirectType;
	}

	public void setRedirectType(int redirectType) {
		this.redirectType = redirectType;
	}
}
