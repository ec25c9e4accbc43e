/*
 * Maps a JSON payload onto public fields through Gson @SerializedName keys, with nested types for
 * the destination address, car levels, bound routes and a restriction switch. The only behaviour
 * here is StrangeArrayList.equals, which compares car-level entries by their open flag alone.
 * ListenSettings.isSameCarLevel relies on that equality when it decides whether the car-level
 * settings changed.
 */
package com.didiglobal.driver.listen;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class NListenModeResponse extends NBaseResponse {
    /**
     * Gson leaves this null when the payload omits addr_info, as it does for every absent object
     * field here.
     */
    @SerializedName("addr_info")
    public AddrInfo mAddrInfo;
    @SerializedName("book_etime")
    public long mBookEtime;
    @SerializedName("book_stime")
    public long mBookStime;
    @SerializedName("car_level")
    public CarLevel mCarLevel;
    @SerializedName("dest_max_edit_num")
    public int mDestMaxEditNum;
    @SerializedName("dest_times_flag")
    public int mDestTimesFlag;
    @SerializedName("grab_mode")
    public int mGrabMode;
    @SerializedName("last_alert")
    public String mLastAlert;
    /**
     * Because the type is StrangeArrayList, two such lists compare equal when each item's open
     * flag matches, whatever their levels and texts.
     */
    @SerializedName("level_mode_switch")
    public StrangeArrayList<CarLevelModeItem> mLevelModeSwitchList;
    @SerializedName("listen_mode")
    public int mListenMode;
    /**
     * This field is read from the ride_start_time key.
     */
    @SerializedName("ride_start_time")
    public long mRegionStartTime;
    @SerializedName("show_auto_grab")
    public int mShowAutoGrab;
    @SerializedName("show_carpool")
    public int mShowCarpool;
    @SerializedName("show_start_time")
    public int mShowStartTime;
    @SerializedName("show_dest")
    public int mShowDest;
    @SerializedName("show_listen_dest")
    public int mShowListenDest;
    @SerializedName("max_region_num")
    public int mMaxRegionNum;
    @SerializedName("show_assign")
    public int mShowAssign;
    /**
     * Declared as List<Object>, so Gson fills it with generic values such as maps, lists, strings
     * and doubles rather than typed objects.
     */
    @SerializedName("all_ride_region")
    public List<Object> mAllRideRegion;
    @SerializedName("ride_region")
    public String mRideRegion;
    @SerializedName("carpool_guide_url")
    public String mCarpoolGuideUrl;
    @SerializedName("carpool_guide_tip")
    public String mCarpoolGuideTip;
    @SerializedName("compet_show_dest")
    public int mCompetShowDest;
    @SerializedName("show_direct")
    public int show_direct;
    @SerializedName("is_direct")
    public int is_direct;
    @SerializedName("direct_info_url")
    public String mDirectInfoUrl;
    @SerializedName("show_direct_detail")
    public List<Object> show_direct_detail;
    @SerializedName("listen_inter_carpool")
    public int listen_inter_carpool;
    @SerializedName("auto_grab_flag")
    public int mAutoGrabFlag;
    /**
     * This field is filled from the sp_flag key.
     */
    @SerializedName("sp_flag")
    public int mListenCarpoolMode;
    @SerializedName("listen_distance")
    public String mListenDistance;
    @SerializedName("distance_config")
    public String mDistanceConfig;
    @SerializedName("carpool_value_desc")
    public String mCarpoolValueDesc;

    /**
     * Unlike the int flags around it, this field is a boolean, so Gson needs a JSON boolean or
     * string here rather than 0 or 1.
     */
    @SerializedName("show_inter")
    public boolean show_inter;

    @SerializedName("show_dm")
    public int show_dm;

    @SerializedName("dest_remaining_num")
    public int dest_remaining_num;

    /**
     * The -1 initializer differs from the 0 that an unset int holds, so when Gson builds the
     * object through its constructor it can mark a value the payload left out.
     * mDefaultAutoGrabFlag and default_receive_dm work the same way.
     */
    @SerializedName("default_grab_mode")
    public int mDefaultGrabMode = -1;

    @SerializedName("default_auto_grab_flag")
    public int mDefaultAutoGrabFlag = -1;

    @SerializedName("show_listen_mode")
    public int show_listen_mode;


    /* 板块听单绑定路线配置 */
    @SerializedName("listen_pair_routes")
    public ArrayList<ListenRouteItem> listen_pair_routes;

    @SerializedName("restrict_switch")
    public RestrictSwitch restrictSwitch;

    public class ListenRouteItem implements Serializable{

        /* 绑定路线ID */
        @SerializedName("route_id")
        public String route_id;

        /* 起点城市ID */
        @SerializedName("from_region")
        public String from_region;

        /* 目的地城市ID */
        @SerializedName("dst_region")
        public String dst_region;

        /* 绑定路线唯一ID */
        @SerializedName("pair_route_id")
        public String pair_route_id;
    }

    /**
     * Holds a switch state, separate popup title, description and button texts for the
     * switched-off and switched-on cases, and a help link with its text.
     */
    public class RestrictSwitch implements Serializable {
        @SerializedName("switch_status")
        public int switch_status;

        @SerializedName("switch_title")
        public String switch_title;

        @SerializedName("switch_name")
        public String switch_name;

        @SerializedName("pop_window_title_when_switch_off")
        public String pop_window_title_when_switch_off;

        @SerializedName("pop_window_desc_when_switch_off")
        public String pop_window_desc_when_switch_off;

        @SerializedName("pop_window_button_when_switch_off")
        public String pop_window_button_when_switch_off;

        @SerializedName("pop_window_title_when_switch_on")
        public String pop_window_title_when_switch_on;

        @SerializedName("pop_window_desc_when_switch_on")
        public String pop_window_desc_when_switch_on;

        @SerializedName("pop_window_button_when_switch_on")
        public String pop_window_button_when_switch_on;

        @SerializedName("help_link")
        public String help_link;

        @SerializedName("help_text")
        public String help_text;
    }

    public class AddrInfo {
        @SerializedName("dest_address")
        public String mDestAddress;
        @SerializedName("dest_lat")
        public double mDestLat;
        @SerializedName("dest_lng")
        public double mDestLng;
        @SerializedName("dest_name")
        public String mDestName;
    }

    public class CarLevel {
        @SerializedName("default_level")
        public String mDefaultLevel;
        @SerializedName("level_info")
        public String mLevelInfo;
    }

    public class CarLevelModeItem implements Serializable{

        @SerializedName("level")
        public int mLevel;
        @SerializedName("car_desc")
        public String mCarDesc;
        @SerializedName("switch_desc")
        public String mSwitchDesc;
        /**
         * Filled from the open key. It is the one field that StrangeArrayList.equals reads.
         */
        @SerializedName("open")
        public int mSwitch;
    }

    /* 车型切换比较特殊：只比较各车型的开关状态 */
    public static class StrangeArrayList<CarLevelModeItem> extends ArrayList<NListenModeResponse.CarLevelModeItem> {

        /**
         * Compares only mSwitch of items at the same position; desc fields and level are ignored.
         * Lists of differing lengths are never equal, e.g. [on] does not equal [on, off].
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof List)) {
                return false;
            } else {
                // The class's own type parameter is also named CarLevelModeItem and hides the
                // nested class, so the element type is written out in full here.
                ListIterator<NListenModeResponse.CarLevelModeItem> e1 = this.listIterator();
                ListIterator<?> e2 = ((List<?>) o).listIterator();

                while (e1.hasNext() && e2.hasNext()) {
                    NListenModeResponse.CarLevelModeItem o1 = e1.next();
                    // The other list's elements are cast without a type check. A list of another
                    // type throws ClassCastException, and a null element on either side throws
                    // NullPointerException when mSwitch is read.
                    NListenModeResponse.CarLevelModeItem o2 = (NListenModeResponse.CarLevelModeItem) e2.next();

                    if (o1.mSwitch != o2.mSwitch) {
                        return false;
                    }
                }

                // Returns true only if both iterators ran out together, meaning the lists are the
                // same length and every pair matched.
                return !(e1.hasNext() || e2.hasNext());
            }
        }
    }

    /* 顺路单高概率听单状态 */
    @SerializedName("default_receive_dm")
    public int default_receive_dm = -1;

    /* 女司机标识是否展示 */
    @SerializedName("female_car_label_switch")
    public int mShowFemaleCarLabelSwitch;

    /* 仅接送女性乘客 */
    @SerializedName("only_female_passenger")
    public int mOnlyFemalePassenger;

    /* 板块听单基础设置：机场/车站弹窗能否修改听单目的地，默认为1 */
    @SerializedName("listen_dest_flag")
    public int mListenDestFlag = 1;

    /* 板块听单基础设置：是否展示机场车站弹窗送机/接机开关 */
    @SerializedName("show_listen_airport_station")
    public int mShowListenAirportStation;

    /* 板块听单基础设置：机场/车站弹窗是否开启听单 */
    @SerializedName("listen_airport_station_flag")
    public int mShowListenAirportStationFlag = 1;

    /* 接单范围收缩配置 */
    @SerializedName("receive_level")
    public String mReceiveLevel;

    @SerializedName("receive_level_tips")
    public String mReceiveLevelTips;

    /**
     * ListenSettings keeps this value in its receiveLevelType field, which isDifferent does not
     * compare.
     */
    @SerializedName("receive_level_type")
    public int mReceiveLevelType;
}
