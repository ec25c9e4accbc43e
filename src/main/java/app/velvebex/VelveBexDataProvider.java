/*
 * Supplies the safety toolkit with settings and request parameters. syncSettings fetches the
 * toolkit's current detail bean and copies the Jarvis setting values onto it through fillSetting.
 * It then passes the updated bean back to SafetyToolkitCenter.handleDetail. getNetParams builds a
 * fresh map from OrderFacade and the trip recording manager on each call.
 */
package app.velvebex;

import com.didi.velvebex.business.triprecording.TripRecordingManager;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import bubble.model.VoiceSettings;
import app.driver.proxy.OrderFacade;
import app.jarvis.channel.NetParamsProvider;
import jarvis.JarvisSettingData;
import app.share.StatusItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VelveBexDataProvider implements NetParamsProvider {

    @Override
    public void syncSettings(JarvisSettingData config) {
        SFDetailBean detailBean = SafetyToolkitCenter.getDetail();
        // If either the detail bean or the config is null, nothing is written and nothing is
        // handed back.
        if (detailBean != null && config != null) {
            fillSetting(detailBean, config);
            SafetyToolkitCenter.handleDetail(detailBean);
        }
    }

    @Override
    public Map<String, Object> getNetParams() {
        Map<String, Object> params = new HashMap<>();
        // Values go under the keys as written: passenger phone under page, end address under oid
        // and seat count under carpool.
        params.put("page", OrderFacade.getInstance().getPassengerPhone());
        TripRecordingManager manager = TripRecordingManager.Companion.getInstance();
        // Recording state is sent as 1 or 0 rather than as a boolean.
        params.put("in_recording", manager.isRecording() ? 1 : 0);
        params.put("oid", OrderFacade.getInstance().getEndAddress());
        params.put("carpool", OrderFacade.getInstance().getSeatCount());
        return params;
    }

    void fillSetting(SFDetailBean detailBean, JarvisSettingData config) {
        // Creates the setting object when absent so the assignments below never reach a null
        // setting.
        if (detailBean.setting == null) {
            detailBean.setting = new VoiceSettings();
        }

        List<Integer> status = new ArrayList<>();
        // Without status items the list stays empty, and that empty list still replaces any
        // earlier canStartOrderStatus.
        if (config.getStatusItems() != null) {
            for (int i = 0, size = config.getStatusItems().size(); i < size; i++) {
                // Keeps the config's item order, casting each item's status to int.
                status.add((int) ((StatusItem) config.getStatusItems().get(i)).getStatus());
            }
        }

        detailBean.setting.canStartOrderStatus = status;
        detailBean.setting.shareChannel = (int) config.getShareChannel();
        detailBean.setting.shareStatus = (int) config.getShareStatus();
        detailBean.setting.autoVoiceSwitch = (int) config.getAutoVoiceSwitch();
        detailBean.setting.forceRecord = (int) config.getForceRecord();
        detailBean.setting.canStartVoice = (int) config.getCanStartVoice();
    }
}
