/*
 * Keeps the driver's order-listening settings in one named preference store, reached through a
 * lazily created synchronized singleton. Most members map one key to one typed value with a
 * default. Some values are derived: the default car levels are a comma-joined string that
 * getCarLevels splits and getCarLevelsUpTo re-joins up to an index, the fee map round-trips
 * through a JSON object string, and async times are scaled by 1000 on read. Changing the default
 * car level rewrites the selected levels and their index. resetOrderSettings writes defaults
 * through the setters before clear() applies them.
 */
package app.listen;

import android.text.TextUtils;

import com.didiglobal.driver.listen.NListenModeResponse.CarLevelModeItem;
import com.didiglobal.driver.listen.NListenModeResponse.ListenRouteItem;
import com.didiglobal.driver.listen.NListenModeResponse.RestrictSwitch;
import com.didiglobal.driver.listen.NListenModeResponse.StrangeArrayList;
import com.didiglobal.driver.util.ViewTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.prefs.PrefsManager;
import storage.prefs.SharedPreferencesStorage;

/**
 * <br>类说明：抢单设置
 */
public final class OrderSettings {

	/**
	 * Every member reads or writes through this one store, so a getter and its setter must spell
	 * their key exactly alike.
	 */
	private final SharedPreferencesStorage settings;

	private OrderSettings() {
		settings = PrefsManager.forName("setting_config");
	}

	private static OrderSettings instance;

	/**
	 * Synchronized so that two threads racing on the first call cannot each build an instance;
	 * later calls still take the lock.
	 */
	public static synchronized OrderSettings getInstance() {
		if (instance == null) {
			instance = new OrderSettings();
		}
		return instance;
	}

	/**
	 * 保存车型
	 */
	private void saveCarLevel() {
		// Selects every default level: stores the whole default list as car_level and its last
		// index, e.g. default "600,900,1000" saves car_level "600,900,1000" and index 2; an empty
		// default saves "" and 0.
		settings.setString("car_level", getDefCarLevel());
		settings.setInt("car_level_idx", getLastCarLevelIndex());
	}

	/**
	 * 获取最后一个车型的索引
	 */
	private int getLastCarLevelIndex() {
		String[] array = getCarLevels();
		// Having no default levels maps to 0, the same as a one-level list, so 0 alone does not
		// prove that a level exists.
		return null == array ? 0 : array.length - 1;
	}

	/**
	 * 获取往返对子线路id
	 */
	public ArrayList<String> getPairRouteIds() {
		// Null when no route list is stored, which differs from the empty list returned when
		// routes exist but none carries a pair id.
		ArrayList<ListenRouteItem> routeArrayList = getListenInterRoute();
		if (null == routeArrayList) {
			return null;
		}
		ArrayList<String> pairRouterIds = new ArrayList<>();
		for (ListenRouteItem listenRouteItem : routeArrayList) {
			if (!TextUtils.isEmpty(listenRouteItem.pair_route_id)) {
				pairRouterIds.add(listenRouteItem.pair_route_id);
			}
		}

		return pairRouterIds;
	}
	/**
	 * 获取司机端订单费用动态height字段
	 */
	public Map<String,Double> getOrderBillFeeMap() {
		// The empty-string default makes a map that was never saved come back as null rather than
		// as an empty map.
		String orderFeeMapStr = settings.getString("order_bill_fee_map_from_h5","");
		if(ViewTextUtils.isBlank(orderFeeMapStr)){
			return null;
		}
		Map<String,Double> resultMap = null;
		// A JSON failure is only printed: resultMap stays null if the string itself won't parse,
		// or keeps the entries added before a key whose value isn't numeric.
		try {
			JSONObject orderViewHeightFeeMap = new JSONObject(orderFeeMapStr);
			JSONArray allkeys;
			String key = "";
			resultMap = new HashMap<>();
			// names() is null for an empty object, which gives an empty, non-null map.
			if((allkeys = orderViewHeightFeeMap.names()) != null){
				for (int i = 0; i < allkeys.length(); i++) {
					key = allkeys.getString(i);
					resultMap.put(key,orderViewHeightFeeMap.getDouble(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultMap;
	}
    /***
	 * 保存订单上动态高度的扩展字段
	 */
	public void saveOrderBillFee(String key, double feeExtra) {
		if(ViewTextUtils.isBlank(key)){
			return;
		}
		// Read-modify-write: the stored map is parsed, the key is added or overwritten, and the
		// whole map is serialized back, e.g. stored {"a":1.0} plus ("b", 2.5) saves
		// {"a":1.0,"b":2.5}.
		Map<String,Double> currentFees = getOrderBillFeeMap();
		if(currentFees == null){
			currentFees = new HashMap<>();
		}
		currentFees.put(key,feeExtra);
		Iterator<Entry<String, Double>> entries = currentFees.entrySet().iterator();
		JSONObject orderFeesTemp = new JSONObject();
		while (entries.hasNext()) {
			Entry<String, Double> entry = entries.next();
			try {
				// org.json rejects NaN and infinite numbers with JSONException, so such entries
				// are printed and left out of the saved string.
				orderFeesTemp.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		settings.putString("order_bill_fee_map_from_h5",orderFeesTemp.toString());
	}
	/**
	 * 是否有特殊车型且开启了 dm 显示
	 */
	public boolean isSpecialDmEnabled() {
		// A missing show_dm reads as 1, so a special level is enough unless show_dm holds some
		// other value.
		return hasSpecialCarLevel() && getShowDm() == 1;
	}
	/**
	 * 判断是否有特殊车型
	 */
	public boolean hasSpecialCarLevel() {
		String[] carLevels = getCarLevels();
		if (carLevels != null) {
			for (String carLevel : carLevels) {
				// Each split item must equal the code exactly, so an item with padding such as "
				// 1800" does not count.
				if ("1800".equals(carLevel) || "1700".equals(carLevel)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each field is reset through its setter, and then clear() writes them. setOrderMode(3)
	 * keeps the value inside the 1..3 range that the setter accepts.
	 */
	public void resetOrderSettings() {
		setDestName(null);
		setDestAddress(null);
		setDestStartTime(-1);
		setCompareDestStartTime(-1);
		setShowStartTime(0);
		setDestLat(0);
		setDestLng(0);
		// With a null level the setter itself runs saveCarLevel, leaving car_level empty and
		// car_level_idx at 0.
		setDefaultCarLevel(null, null);
		saveCarLevel();
		setDistanceConf(null);
		setOrderDist(String.valueOf(0));
		// -1 is also the default that getOrderAssignGrab reports for a missing key.
		setOrderAssignGrab(-1);
		setOrderMode(3);
		setAsyncFromTime(0);
		setAsyncToTime(0);
		setCarLevelModeList(null);
		clear();
	}


	/**
	 * 根据车型索引获取前面的几个车型
	 * @param carIdx 车型索引
	 */
	public String getCarLevelsUpTo(int carIdx) {
		StringBuilder car_levels = new StringBuilder();
		String[] carLevels = getCarLevels();
		if (null != carLevels) {
			for (int i = 0, len = carLevels.length; i < len; i++) {
				// Keeps non-blank levels whose position is at most carIdx, joined with commas,
				// e.g. "600,900,1000" with carIdx 1 gives "600,900". A negative index gives "", an
				// index past the end gives the full list, and "600,,900" with carIdx 2 gives
				// "600,900".
				if (!ViewTextUtils.isBlank(carLevels[i]) && carIdx >= i) {
					if (car_levels.toString().length() > 0) {
						car_levels.append(",");
					}
					car_levels.append(carLevels[i]);
				}
			}
		}
		return car_levels.toString();
	}

	/**
	 * 获取所有车型
	 */
	public String[] getCarLevels() {
		String carlevelStr = getDefCarLevel();
		if (!ViewTextUtils.isBlank(carlevelStr)) {
			// split drops trailing empty items but keeps inner ones, and an input made only of
			// commas gives length 0, which falls through to null.
			String[] carlevelarray = carlevelStr.split(",");
			if (carlevelarray.length > 0) {
				return carlevelarray;
			}
		}
		return null;
	}

	/**
	 * 设置这个车型索引
	 */
	public void setCarLevelIndex(int carIdx) {
		String levelCars = getCarLevelsUpTo(carIdx);
		// The index is stored as given even when it lies past the list, while car_level gets the
		// clipped join.
		settings.putInt("car_level_idx", carIdx);
		settings.putString("car_level",levelCars);
	}

	/**
	 * 设置车型
	 * @param carlevel 车型
	 * @param info 车型信息
	 */
	public void setDefaultCarLevel(String carlevel , String info) {
		// Read before the overwrite so that the comparison below sees the previous level.
		String carlevelold = getDefCarLevel();
		settings.setString("def_car_level",carlevel);
		settings.setString("def_car_level_info",info);
		// The selection is reset to the full new list only when the default is cleared or changes;
		// a value equal ignoring case keeps the driver's narrower pick and its index.
		if(ViewTextUtils.isBlank(carlevel) || !carlevel.equalsIgnoreCase(carlevelold)){
			saveCarLevel();
		}
	}
	public double getDestLat() {
		double destLat = 0d;
        try {
        	// Coordinates are stored as strings by setDestLat and setDestLng; an unparseable value
        	// falls back to 0.
        	destLat = Double.valueOf(settings.getString("dest_lat_d", "0"));
        } catch (NumberFormatException e) {
        	destLat = 0d;
			e.printStackTrace();
        }
		return destLat;
	}

	public double getDestLng() {
		double destLng = 0d;
		try {
			destLng = Double.valueOf(settings.getString("dest_lng_d", "0"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return destLng;
	}

	public void setDestName(String s) {
		settings.setString("dest_name", s);
	}

	public int getOrderSetDirect() {
		return settings.getInt("order_set_is_direct", 0);
	}

	public void setDestRemainingNum(int count) {
		settings.putInt("DestRemainingNum", count);
	}

	public int getOnlyFemalePassenger() {
		return settings.getInt("only_female_passenger", 0);
	}

	public void saveDestRemainingNum(int c) {
		settings.setInt("DestRemainingNum", c);
	}

	/**
	 * Null when nothing is stored; the cast takes the stored object to be this list type.
	 */
	public StrangeArrayList<CarLevelModeItem> getCarLevelModeList() {
		return (StrangeArrayList<CarLevelModeItem>) settings.getObject("car_level_mode_list",
				null);
	}

	public void setDestStartTime(long destStartTime) {
		settings.setLong("dest_start_time", destStartTime);
	}

	public int getListenDestFlag() {
		return settings.getInt("listen_dest_flag", 1);
	}

	public void setDestTimesFlag(int i) {
		settings.setInt("dest_times_flag", i);
	}

	public int getListenInterCarpool() {
		return settings.getInt("key_listen_inter_carpool", 0);
	}

	public void setDirectInfoUrl(String url) {
		settings.setString("direct_info_url", url);
	}

	/**
	 * Null when nothing is stored, which getPairRouteIds treats as having no routes at all.
	 */
	public ArrayList<ListenRouteItem> getListenInterRoute() {
		return (ArrayList<ListenRouteItem>) settings.getObject("key_listen_inter_route", null);
	}

	public void setDistanceConf(String s) {
		settings.setString("distance_conf", s);
	}

	public void setFlagShowAutoGrab(int flag) {
		settings.setInt("flag_show_auto_grab", flag);
	}

	public int getOrderAssignGrab() {
		return settings.getInt("order_assign_grab", -1);
	}

	public void setHomeGovernmentDialog(int v) {
		settings.putInt("home_government_dialog", v);
	}

	public void setOrderSetDirect(int direct) {
		settings.setInt("order_set_is_direct", direct);
	}

	public String getOrderDist() {
		return settings.getString("order_dist", "0");
	}

	public void setOnlyFemalePassenger(int v) {
		settings.setInt("only_female_passenger", v);
	}

	public int getOrderMode() {
		return settings.getInt("order_mode", 3);
	}

	public void setOrderSetShowSp(int v) {
		settings.setInt("order_set_is_show_sp", v);
	}

	public RestrictSwitch getRestrictSwitch() {
		return (RestrictSwitch) settings.getObject("key_restrict_switch", null);
	}

	public void setListenDestFlag(int i) {
		settings.setInt("listen_dest_flag", i);
	}

	public String getRideRegionStr() {
		return settings.getString("ride_region_str", "");
	}

	public void setListenInterCarpool(int i) {
		settings.setInt("key_listen_inter_carpool", i);
	}

	public int getShowDm() {
		return settings.getInt("show_dm", 1);
	}

	public void setListenInterRoute(ArrayList<ListenRouteItem> array) {
		settings.setObject("key_listen_inter_route", array);
	}

	public int getFemaleCarLabelSwitch() {
		return settings.getInt("female_car_label_switch", 0);
	}

	public void setMaxRegionNum(int i) {
		settings.setInt("max_region_num", i);
	}

	public boolean isShowInter() {
		return settings.getBoolean("key_show_inter", false);
	}

	public void setOrderAssignGrab(int i) {
		settings.setInt("order_assign_grab", i);
	}

	public int getListenAirportStationFlag() {
		return settings.getInt("listen_airport_station_flag", 1);
	}

	public int getShowStartTime() {
		return settings.getInt("show_start_time", 0);
	}

	public void setOrderDist(String dist) {
		settings.setString("order_dist", dist);
	}

	public int getOrderSetSpFlag() {
		return settings.getInt("order_set_sp_flag", -1);
	}

	public void setOrderMode(int mode) {
		// Values outside 1..3 are ignored and the previous mode is kept; with no stored mode,
		// getOrderMode reads 3.
		if ((mode > 0) && (mode < 4)) {
			settings.setInt("order_mode", mode);
		}
	}

	/**
	 * Reads an arbitrary key as a boolean flag; setFlag can only turn such a flag on, and no
	 * member here sets one back to false.
	 */
	public boolean isFlagSet(String flag) {
		return settings.getBoolean(flag, false);
	}

	public void setRestrictSwitch(RestrictSwitch rs) {
		settings.setObject("key_restrict_switch", rs);
	}

	public void setRideRegionStr(String str) {
		settings.setString("ride_region_str", str);
	}

	public void setOrderShowAssign(int v) {
		settings.setInt("order_show_assign", v);
	}

	public boolean isOrderShowAssign() {
		// A missing key reads as 1, so the item counts as shown unless another value was stored.
		return settings.getInt("order_show_assign", 1) == 1;
	}

	public void setOrderShowDest(int v) {
		settings.setInt("order_show_dest", v);
	}

	public boolean isOrderCompetShowDest() {
		return settings.getInt("order_compet_show_dest", 1) == 1;
	}

	public void setOrderSetShowDirect(int v) {
		settings.setInt("order_set_show_direct", v);
	}

	public boolean isOrderShowDest() {
		return settings.getInt("order_show_dest", 1) == 1;
	}

	public void setShowDirectDetail(List<Object> list) {
		settings.setObject("show_direct_detail", list);
	}

	public void clear() {
		// Writes the changes that the set* calls staged.
		settings.apply(null);
	}

	public boolean isOrderSetShowSp() {
		return settings.getInt("order_set_is_show_sp", 0) == 1;
	}

	public void setShowDm(int i) {
		settings.putInt("show_dm", i);
	}

	public long getAsyncFromTime() {
		long time = settings.getLong("async_from_time", 0);
		// -1 passes through unchanged as a marker, and any other value is multiplied by 1000, e.g.
		// a stored 3600 returns 3600000. The setter stores the raw value, so the reset's 0 reads
		// back as 0.
		if (time != -1) {
			return time * 1000;
		}
		return time;
	}

	public void setDestRemainingNumNow(int dest_remaining_num_now) {
		settings.putInt("DestRemainingNum", dest_remaining_num_now);
	}

	public void setFemaleCarLabelSwitch(int exist) {
		settings.setInt("female_car_label_switch", exist);
	}

	public long getAsyncToTime() {
		long time = settings.getLong("async_to_time", 0);
		if (time != -1) {
			return time * 1000;
		}
		return time;
	}

	public void setCarLevelModeList(List list) {
		settings.setObject("car_level_mode_list",list);
	}

	public void setShowInter(boolean showInter) {
		settings.setBoolean("key_show_inter", showInter);
	}

	@Deprecated
	public int getAutoGrabFlag() {
		return settings.getInt("auto_grab_flag", 0);
	}

	public void setShowListenAirportStation(int i) {
		settings.setInt("show_listen_airport_station", i);
	}

	public void setListenAirportStationFlag(int i) {
		settings.setInt("listen_airport_station_flag", i);
	}

	public int getCarLevelIdx() {
		// The default comes from the current list, so with no stored index the last level counts
		// as selected; with no levels at all the index is 0.
		return settings.getInt("car_level_idx", getLastCarLevelIndex());
	}

	public void setAllRideRegionList(List<Object> list) {
		settings.setObject("all_ride_region_list", list);
	}

	public void setShowListenDest(int i) {
		settings.setInt("show_listen_dest", i);
	}

	public int getShowListenDest() {
		return settings.getInt("show_listen_dest", 0);
	}

	public void setAsyncFromTime(long time) {
		settings.setLong("async_from_time", time);
	}

	public void setOrderSetShowListenMode(int i) {
		settings.setInt("order_set_show_listen_mode", i);
	}

	public String getReceiveLevels() {
		return settings.getString("receiveLevels", null);
	}

	public void setAsyncToTime(long time) {
		settings.setLong("async_to_time", time);
	}

	public void setShowStartTime(int s) {
		settings.setInt("show_start_time", s);
	}

	public String getOrderSetCarpoolGuideTip() {
		return settings.getString("order_set_is_carpool_guide_tip", "");
	}

	@Deprecated
	public void setAutoGrabFlag(int flag) {
		settings.setInt("auto_grab_flag", flag);
	}

	public void setOrderSetSpFlag(int flag) {
		settings.setInt("order_set_sp_flag", flag);
	}

	public String getOrderSetCarpoolGuideUrl() {
		return settings.getString("order_set_is_carpool_guide_url", "");
	}

	public String getOrderSetCarpoolText() {
		return settings.getString("order_set_carpool_text", "");
	}

	public int getDefaultAutoGrabFlag() {
		return settings.getInt("default_auto_grab_flag", -1);
	}

	public void setReceiveLevels(String s) {
		settings.setString("receiveLevels", s);
	}

	/**
	 * 获取司机最后选择车型
	 */
	public String getDefCarLevel() {
		return settings.getString("def_car_level", "");
	}

	public void setReceiveLevelsType(int type) {
		settings.setInt("receiveLevelsType", type);
	}

	public void setOrderSetCarpoolGuideTip(String s) {
		settings.setString("order_set_is_carpool_guide_tip", s);
	}

	public int getDefaultGrabMode() {
		return settings.getInt("default_grab_mode", -1);
	}

	public void setOrderSetCarpoolGuideUrl(String s) {
		settings.setString("order_set_is_carpool_guide_url", s);
	}

	public int getDefaultReceiveDm() {
		return settings.getInt("default_receive_dm", 0);
	}

	public void setOrderSetCarpoolText(String s) {
		settings.setString("order_set_carpool_text", s);
	}

	public String getDestAddress() {
		return settings.getString("dest_address", "");
	}

	public void setCompareDestStartTime(long compareDestStartTime) {
		settings.setLong("compare_dest_start_time", compareDestStartTime);
	}

	public int getDestMaxEditNum() {
		return settings.getInt("dest_max_edit_num", 3);
	}

	public void setOrderCompetShowDest(int v) {
		settings.setInt("order_compet_show_dest", v);
	}

	public String getDestName() {
		return settings.getString("dest_name", "");
	}

	public void setDefaultAutoGrabFlag(int flag) {
		settings.putInt("default_auto_grab_flag", flag);
	}

	public int getDestRemainingNum() {
		// The same key is written by setDestRemainingNum, saveDestRemainingNum and
		// setDestRemainingNumNow; a missing value reads as 3.
		return settings.getInt("DestRemainingNum", 3);
	}

	public void setDefaultGrabMode(int flag) {
		settings.putInt("default_grab_mode", flag);
	}

	public long getDestStartTime() {
		return settings.getLong("dest_start_time", -1);
	}

	public void setDefaultReceiveDm(int v) {
		settings.putInt("default_receive_dm", v);
	}

	public int getDestTimesFlag() {
		return settings.getInt("dest_times_flag", 0);
	}

	public void setDestAddress(String s) {
		settings.setString("dest_address", s);
	}
	public void setFlag(String flag) {
		settings.putBoolean(flag, true);
	}

	public void setDestLat(double lat) {
		settings.setString("dest_lat_d", Double.toString(lat));
	}

	public int getFlagShowAutoGrab() {
		return settings.getInt("flag_show_auto_grab", -1);
	}

	public void setDestLng(double lng) {
		settings.setString("dest_lng_d", Double.toString(lng));
	}

	public int getHomeGovernmentDialog() {
		return settings.getInt("home_government_dialog", 0);
	}

	public void setDestMaxEditNum(int num) {
		settings.setInt("dest_max_edit_num", num);
	}
}
