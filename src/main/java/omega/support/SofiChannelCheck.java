/*
 * Detects the sofi upload channel. When the remote switch is allowed, both checks return false
 * whatever the input.
 */
package omega.support;

import com.didichuxing.omega.sdk.common.utils.CommonUtil;

public class SofiChannelCheck {

    /**
     * 远程开关开启时关闭sofi渠道
     */
    public static boolean containsSofi(String inputStr) {
        if (CommonUtil.allow("omega_sofi_channel_close_android_global")) {
            return false;
        }
        // A null inputStr throws here unless the switch has already returned.
        return inputStr.contains("sofi");
    }

    public static boolean isSofiChannel(settings.OmegaSettings config) {
        if (CommonUtil.allow("omega_sofi_channel_close_android_global")) {
            return false;
        }
        // Comparing from the literal makes a missing setting count as not sofi.
        return "sofi_channel".equals(config.get("omg_upload_channelId"));
    }
}
