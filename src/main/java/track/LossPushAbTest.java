/*
 * Decides once, when the singleton is built at class load, whether this device is in the treatment
 * group of the lost-push experiment. The experiment key comes from MapTrackAbConfig, and the
 * answer is cached for the life of the process.
 */
package track;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class LossPushAbTest {
    private static final LossPushAbTest instance = new LossPushAbTest();

    private boolean treatmentGroup = false;

    private LossPushAbTest(){
        loadAbConfig();
    }

    private void loadAbConfig(){
        String abKey = MapTrackAbConfig.getInstance().getLossPushAbKey();
        ExperimentResult reslut = ExperimentManager.getExperiment(abKey);
        TrackLogger.log("LossByPushApollo", "key = " + abKey + " ab= " + reslut);
        if(reslut != null && reslut.isAllow()){
            ConfigParams config = reslut.getParams();
            if(config != null){
                // Only a param value of exactly 1 means treatment; a missing param defaults to 0,
                // and a null or disallowed experiment leaves the flag false.
                int isTreatment = config.getParam("isTreatmentGroup", 0);
                treatmentGroup = isTreatment == 1;
            }
        }
    }

    public static LossPushAbTest getInstance(){
        return instance;
    }

    public boolean isTreatmentGroup() {
        return treatmentGroup;
    }
}
