/*
 * Gson-mapped result of a set-online call: NBaseResponse plus one field for each optional nested
 * block, from the remind and prompt dialogs through governance, invoice, level modes and two popup
 * kinds. Each block is read from the key in its SerializedName, which often differs from the Java
 * field name, and stays null when that key is missing, so callers check each one before use. The
 * nested types only hold fields. Only VelleTraData is static; the others are inner classes tied to
 * an enclosing response.
 */
package com.didiglobal.driver.online;

import com.didiglobal.driver.listen.NListenModeResponse;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NSetOnlineStatusResponse extends NBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * This field is read from remind_data, not from a key matching its name. The same renaming
     * applies to prompt_data and auth_data below.
     */
    @SerializedName("remind_data")
    public OffInterveneData offInterveneData;

    @SerializedName("prompt_data")
    public StartOffInterveneData startOffInterveneData;

    @SerializedName("auth_data")
    public NSetOnlineStatusData data;

    /**
     * Reuses CheckTerms, whose isDisplay treats only display 1 as shown.
     */
    @SerializedName("minos_data")
    public CheckTerms minos_data;

    @SerializedName("safety_god_data")
    public VelleTraData safety_god_data;

    @SerializedName("governance_data")
    public GovernAnceData governAnceData;

    @SerializedName("driver_status_info")
    public DriverStatusInfo mDriverStatusInfo;


    @SerializedName("upgrade_info")
    public UpgradeInfo mUpradeInfo;
    /**
     * 选择下线模式
     */
    @SerializedName("select_mode")
    public ComfortStartOffInfo selectMode;

    /**
     * 电子发票对象
     */
    @SerializedName("invoice_data")
    public InvoiceModel invoiceModel;

    @SerializedName("level_mode_info")
    public LevelModeInfo mLevelModeInfo;

    @SerializedName("vehicle_type")
    public int vehicle_type;


    @SerializedName("popup")
    public PopupInfo popupData;

    @SerializedName("popup_with_picture")
    public PopupWithPicture popupWithPicture;

    /**
     * Because it is a static nested class, it can be created without an enclosing response. Its
     * JSON keys god_biz_code and cards_image_code differ from the field names.
     */
    public static class VelleTraData {
        /**
         * 管家类型
         */
        @SerializedName("god_biz_code")
        public int biz_code;

        /**
         * 管家标识
         */
        @SerializedName("keeper_id")
        public String keeper_id;

        /**
         * 管家卡片类型
         */
        @SerializedName("cards_image_code")
        public String cards_imgCode;
    }


    /**
     * As an inner class, creating it directly in code needs an enclosing NSetOnlineStatusResponse
     * instance. registered is false when its key is absent.
     */
    public class InvoiceModel implements Serializable {
        /**
         * 电子发票的协议地址
         */
        @SerializedName("agreementUrl")
        public String agreementUrl;
        @SerializedName("prefixRfc")
        public String prefixRfc;
        /**
         * 电子发票的提示文案
         */
        @SerializedName("hintMessage")
        public String hintMessage;
        /**
         * 是否已注册电子发票
         */
        @SerializedName("registered")
        public boolean registered;
    }


    public class StartOffInterveneData implements Serializable {

        @SerializedName("msg")
        public String msg;

        @SerializedName("btn_left")
        public String btnLeft;

        @SerializedName("btn_right")
        public String btnRight;

        @SerializedName("left_url")
        public String leftUrl;

        @SerializedName("right_url")
        public String rightUrl;

    }


    public class OffInterveneData implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("leftButton")
        public String leftButton;

        @SerializedName("rightButton")
        public String rightButton;

        @SerializedName("interveneName")
        public String interveneName;

        @SerializedName("displayType")
        public int displayType;

        /**
         * These are nested coordinates. When desLocation is present but lng or lat is missing,
         * that value stays 0.0.
         */
        @SerializedName("desLocation")
        public DesLocation desLocation;

        @SerializedName("imageUrl")
        public String imageUrl;

    }

    public class DesLocation implements Serializable {
        @SerializedName("lng")
        public double lng;

        @SerializedName("lat")
        public double lat;
    }

    /**
     * receiveLevelType is a String here, while NGetOnlineStatus maps the same receive_level_type
     * key to an int.
     */
    public class LevelModeInfo {
        @SerializedName("receive_level_type")
        public String receiveLevelType;

        @SerializedName("receive_level")
        public String receiveLevel;

        /**
         * The field is deprecated but still mapped from level_mode_switch, so payloads carrying it
         * are still parsed into the list type from NListenModeResponse.
         */
        @SerializedName("level_mode_switch")
        @Deprecated
        public NListenModeResponse.StrangeArrayList<NListenModeResponse.CarLevelModeItem> mLevelModeSwitchList;

        @SerializedName("receive_level_tips")
        public String mReceiveLevelTips;

        @SerializedName("driver_require_levels")
        public String driver_require_levels;
    }


    public class UpgradeInfo {
        @SerializedName("activity_id")
        public String activityId;

        @SerializedName("img_url")
        public String imgUrl;

        @SerializedName("redirect_url")
        public String redirectUrl;
    }

    /**
     * The lock times are kept as raw strings; nothing here parses or checks them.
     */
    public class DriverStatusInfo {
        @SerializedName("to")
        public String to;

        @SerializedName("context")
        public String context;

        @SerializedName("title_bar")
        public String titleBar;

        @SerializedName("start_lock_time")
        public String startLockTime;

        @SerializedName("end_lock_time")
        public String endLockTime;
    }

    /**
     * errno and errmsg here are read from inside governance_data, not from the top level of the
     * response.
     */
    public class GovernAnceData implements Serializable {
        @SerializedName("errno")
        public int errno;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("btn_title")
        public String btnTitle;

        @SerializedName("errmsg")
        public String errmsg;
    }

    public class PopupWithPicture implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;

        @SerializedName("picture")
        public String picture;

        /**
         * Mapped from buttons. It is null when the key is absent and empty for an empty array, so
         * check both before indexing.
         */
        @SerializedName("buttons")
        public List<PopupButton> options;

        /**
         * Inner class of PopupWithPicture, so creating one in code needs a PopupWithPicture
         * instance. style is a plain int with no range check.
         */
        public class PopupButton {
            @SerializedName("scheme")
            public String scheme;
            @SerializedName("text")
            public String text;
            @SerializedName("style")
            public int style;
        }
    }
}
