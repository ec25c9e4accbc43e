package jarvis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.share.StatusItem;

/**
 * The safety toolkit's share and recording settings that Flutter syncs to the host (the "entity"
 * of JarvisUniNative.syncJarvisSettingData), under the keys of the server's voice settings.
 * A missing or null number reads as 0; the status items are {@link StatusItem}s.
 */
public class JarvisSettingData {

    private List<Object> statusItems;

    private long shareChannel;

    private long shareStatus;

    private long autoVoiceSwitch;

    private long forceRecord;

    private long canStartVoice;

    public List<Object> getStatusItems() {
        return statusItems;
    }

    public long getShareChannel() {
        return shareChannel;
    }

    public long getShareStatus() {
        return shareStatus;
    }

    public long getAutoVoiceSwitch() {
        return autoVoiceSwitch;
    }

    public long getForceRecord() {
        return forceRecord;
    }

    public long getCanStartVoice() {
        return canStartVoice;
    }

    @SuppressWarnings("unchecked")
    public static JarvisSettingData fromMap(Map<String, Object> args) {
        JarvisSettingData data = new JarvisSettingData();
        Object items = args.get("status_items");
        if (items != null) {
            data.statusItems = new ArrayList<>();
            for (Object item : (List<Object>) items) {
                data.statusItems.add(StatusItem.fromMap((Map<String, Object>) item));
            }
        }
        data.shareChannel = number(args, "share_channel");
        data.shareStatus = number(args, "share_status");
        data.autoVoiceSwitch = number(args, "auto_voice_switch");
        data.forceRecord = number(args, "force_record");
        data.canStartVoice = number(args, "can_start_voice");
        return data;
    }

    static long number(Map<String, Object> args, String key) {
        Object value = args.get(key);
        return value != null ? ((Number) value).longValue() : 0L;
    }
}
