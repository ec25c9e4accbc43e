/*
 * Holds the details of one yaw (route deviation) feedback event behind IYawReasonFeedbackInfo. The
 * constructor takes the event id and maximum speed as they are, and decodes the title, road name
 * and event info from int arrays into Strings with TextCodec.intArrayToString. The getters only
 * return the stored values, so each string is decoded once per instance.
 */
package app.navi.adapter;

import com.fenrano.navigation.base.route.IYawReasonFeedbackInfo;

public class YawFeedbackInfo implements IYawReasonFeedbackInfo {
    private final String feedbackTitle;
    private final long feedbackMaxSpeed;
    private final String roadName;
    private final long yawFeedbackEventId;
    private final String yawEventInfo;

    /**
     * Argument order matters: the three int arrays go to title, road name and event info in that
     * order, and maxSpeed comes last, after them.
     */
    public YawFeedbackInfo(long eventId, int[] titleChars, int[] roadNameChars, int[] eventInfoChars, long maxSpeed) {
        this.yawFeedbackEventId = eventId;
        this.feedbackTitle = pelverio.TextCodec.intArrayToString(titleChars);
        this.roadName = pelverio.TextCodec.intArrayToString(roadNameChars);
        this.yawEventInfo = pelverio.TextCodec.intArrayToString(eventInfoChars);
        this.feedbackMaxSpeed = maxSpeed;
    }

    @Override // com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
    public long getFeedbackMaxSpeed() {
        return this.feedbackMaxSpeed;
    }

    @Override // com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
    public String getFeedbackTitle() {
        return this.feedbackTitle;
    }

    @Override // com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
    public String getRoadName() {
        return this.roadName;
    }

    @Override // com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
    public String getYawEventInfo() {
        return this.yawEventInfo;
    }

    @Override // com.fenrano.navigation.base.route.IYawReasonFeedbackInfo
    public long getYawFeedbackEventId() {
        return this.yawFeedbackEventId;
    }
}
