/*
 * Gson model of voice and recording settings. Most switches arrive as ints and is_audio_rec_open
 * as a boolean; the two status lists hold integer order states in which voice or recording may
 * start.
 */
package bubble.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceSettings {
    @SerializedName("auto_voice_switch")
    public int autoVoiceSwitch;

    @SerializedName("can_start_order_status")
    public List<Integer> canStartOrderStatus;

    @SerializedName("can_start_voice")
    public int canStartVoice;

    @SerializedName("force_record")
    public int forceRecord;

    @SerializedName("is_audio_rec_open")
    public boolean isAudioRecOpen;

    /** 可录音订单状态 */
    @SerializedName("can_recording_status")
    public List<Integer> orderStateForRecordEnabled;

    /** 录音文件推送渠道 */
    @SerializedName("share_channel")
    public int shareChannel;

    @SerializedName("share_status")
    public int shareStatus;
}
