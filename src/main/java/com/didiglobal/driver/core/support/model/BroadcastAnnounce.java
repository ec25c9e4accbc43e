/*
 * Represents a voice broadcast announcement. parseJson fills the base fields plus a voice URL, and
 * toJsonString writes the same keys back. The audio is cached in a file named from a hash of that
 * URL. saveVoice and readVoiceBytes both go through getVoiceFilePath, so a save and a later read
 * for the same URL use the same file.
 */
package com.didiglobal.driver.core.support.model;

import android.text.TextUtils;

import com.didichuxing.foundation.io.IoUtils;
import com.didichuxing.foundation.util.StringHasher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import storage.prefs.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

import driver.support.FileUtils;

public class BroadcastAnnounce extends BaseAnnounce {
    /**
     * Has no initializer, so the value parseJson stores during the base constructor is kept.
     */
    private String mVoiceUrl;

    public BroadcastAnnounce(String source) {
        super(source);
    }

    @Override
    public void parseJson(String source) {
        if (TextUtils.isEmpty(source))
            return;
        try {
            JSONObject root = new JSONObject(source);
            // Missing keys fall back to org.json defaults: 0 for numbers and "" for strings. A
            // missing portal_type therefore gives 0 rather than the base default of -1.
            mPushTime = root.optLong("push_time");
            mExpireTime = root.optLong("expire_time");
            mTitle = root.optString("title");
            mContent = root.optString("content");
            mPortalType = root.optInt("portal_type");
            mPortalUrl = root.optString("portal_url");
            mVoiceUrl = root.optString("voice_url");
            mMsgType = root.optInt("msg_type",0);
            mMsgId = root.optString("msg_id");
            mNeedShow = root.optBoolean("need_show", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getVoiceFilePath() {
        // Creates the announce directory under the storage dir on each call, then names the file
        // after the uppercased hash of the voice URL.
        File dir = new File(PrefsManager.getStorageDir(), "announce");
        dir.mkdirs();
        File file = new File(dir, StringHasher.hash(mVoiceUrl).toUpperCase());
        return file.getAbsolutePath();
    }

    public void saveVoice(byte[] bytes) {
        // Null or empty audio is ignored, leaving any earlier file in place.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        InputStream inputStream = new ByteArrayInputStream(bytes);
        FileUtils.copyStreamToFile(getVoiceFilePath(), inputStream);
    }

    public byte[] readVoiceBytes() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(getVoiceFilePath());
            return IoUtils.readBytes(inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public String getVoiceUrl() {
        return mVoiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        mVoiceUrl = voiceUrl;
    }

    @Override
    public String toJsonString() {
        JSONObject root = new JSONObject();
        try {
            // putOpt skips null values, so a null title or URL is left out and is read back as ""
            // the next time.
            root.putOpt("push_time",mPushTime);
            root.putOpt("expire_time",mExpireTime);
            root.putOpt("title",mTitle);
            root.putOpt("content",mContent);
            root.putOpt("portal_type",mPortalType);
            root.putOpt("portal_url",mPortalUrl);
            root.putOpt("voice_url",mVoiceUrl);
            root.putOpt("msg_type",mMsgType);
            root.putOpt("msg_id",mMsgId);
            root.putOpt("need_show",mNeedShow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
