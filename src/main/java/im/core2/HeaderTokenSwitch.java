/*
 * Reads the IM_Close_Net_Get_Add_Header_Token toggle on every call, logs its allow() result and
 * returns that result, with nothing cached.
 */
package im.core2;

import com.didi.beatles.im.utils.IMLog;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class HeaderTokenSwitch {

    //需要一个开关动态控制token header的设置
    public static boolean isDisabled() {
        ExperimentResult apollo = ExperimentManager.getToggle("IM_Close_Net_Get_Add_Header_Token");

        IMLog.log("disableHeaderToken apollo.allow() is " + apollo.allow());
        return apollo.allow();
    }
}
