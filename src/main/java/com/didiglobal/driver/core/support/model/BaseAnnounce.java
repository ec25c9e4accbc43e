/*
 * Holds the fields shared by every announcement kind and leaves JSON reading and writing to
 * subclasses. The constructor calls the subclass's parseJson, and toJsonString is its counterpart
 * for storing the object. Getters and setters expose the parsed state, and some fields are also
 * public for direct access.
 */
package com.didiglobal.driver.core.support.model;

import com.garvidor.didi.tnet.NBaseResponse;

public abstract class BaseAnnounce extends NBaseResponse {
    /**
     * Base defaults: index and portal type start at -1, message type at 0, message id at "" and
     * need-show at true. These stay in place when a subclass's parseJson returns early on empty
     * input.
     */
    protected int mIndex = -1;
    protected long mExpireTime;
    public String mContent;
    protected int mPortalType = -1;
    protected String mPortalUrl;
    protected long mPushTime;
    public int mShowType;
    protected String mTitle;
    public String mOid;
    public boolean mIsRead;
    protected boolean mIsPlayed;
    protected int mMsgType = 0;
    public boolean mIsPlaying = false;
    public int mBcType = 0;
    protected String mMsgId = "";

    public String getH5Text() {
        return mH5Text;
    }

    public void setH5Text(String h5Text) {
        mH5Text = h5Text;
    }

    /**
     * Read and written through getH5Text and setH5Text; of the shown subclasses, only TextAnnounce
     * fills it from JSON.
     */
    public String mH5Text;
    // 是否需要显示
    public boolean mNeedShow = true;

    public String mExtendValue = "";
    public boolean isOmgLog = false;

    /**
     * parseJson runs inside this constructor, before any subclass field initializers. A subclass
     * field with an explicit initializer would overwrite what parseJson stored, so subclasses
     * leave such fields uninitialized.
     */
    public BaseAnnounce(String source) {
        parseJson(source);
    }

    /**
     * Called once from the constructor with the raw source; implementations fill the protected
     * fields.
     */
    abstract public void parseJson(String source);

    /**
     * Subclasses write the same keys their parseJson reads, so the result can be passed back to
     * the constructor.
     */
    abstract public String toJsonString();

    /* getter begin */
    public int getBcType() {
        return mBcType;
    }

    public String getContent() {
        return mContent;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public String getOid() {
        return mOid;
    }

    public int getPortalType() {
        return mPortalType;
    }

    public String getPortalUrl() {
        return mPortalUrl;
    }

    public long getPushTime() {
        return mPushTime;
    }

    public int getShowType() {
        return mShowType;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public boolean isPlayed() {
        return mIsPlayed;
    }

    public boolean isNeedShow() {
        return mNeedShow;
    }

	public String getExtendValue() {
		return mExtendValue;
	}

	public void setExtendValue(String extendValue) {
		this.mExtendValue = extendValue;
	}

    /**
     * @param mBcType the mBcType to set
     */
    public void setBcType(int mBcType) {
        this.mBcType = mBcType;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }

    public void setMsgId(String msgId) {
        mMsgId = msgId;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public void setOid(String oId) {
        mOid = oId;
    }

    public void setIsPlayed(boolean isPlayed) {
        mIsPlayed = isPlayed;
    }

    public void setPortalType(int portalType) {
        mPortalType = portalType;
    }

    public void setPortalUrl(String portalUrl) {
        mPortalUrl = portalUrl;
    }

    public void setPushTime(long pushTime) {
        mPushTime = pushTime;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setNeedShow(boolean needShow) {
        mNeedShow = needShow;
    }
}
