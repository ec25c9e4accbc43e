package track;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 地图轨迹上传ab配置获取
 */
public class MapTrackAbConfig {
    /**
     * Built during class initialisation, so the toggle experiment is read once, on first use,
     * before either loss experiment class asks for its key.
     */
    private static final MapTrackAbConfig instance = new MapTrackAbConfig();

    /**
     * Built-in keys, used unless the toggle experiment is allowed and supplies a replacement.
     */
    private String lossLocAbKey = "global_driver_map_track_loss_loc_ab";
    private String lossPushAbKey = "global_driver_map_track_loss_push_ab";

    private MapTrackAbConfig(){
        loadAbConfig();
    }

    private void loadAbConfig(){
        ExperimentResult configResult = ExperimentManager.getExperiment("global_map_drive_track_abkey_toggle");
        if(configResult != null && configResult.isAllow()){
            ConfigParams configParams = configResult.getParams();
            if(configParams != null){
                // Each key is overridden independently; a param absent from the toggle keeps that
                // key's built-in default.
                lossLocAbKey = configParams.getParam("loss_loc", lossLocAbKey);
                lossPushAbKey = configParams.getParam("loss_push", lossPushAbKey);
            }
        }

    }

    public static MapTrackAbConfig getInstance(){
        return instance;
    }

    public String getLossLocAbKey() {
        return lossLocAbKey;
    }

    public String getLossPushAbKey() {
        return lossPushAbKey;
    }
}
