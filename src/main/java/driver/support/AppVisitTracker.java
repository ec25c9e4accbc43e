/*
 * Decides whether an app visit should be reported and sends it as an analytics event. trackIfReady
 * checks two stored flags. trackAppVisit then measures the time since the stored visit and works
 * out whether the launch came from a deep link, a push or neither. trackVisit logs the fields and
 * passes them to OmegaSDKAdapter. All state lives in the "app_visit_info" KvStore space, which
 * this class reads and partly clears.
 */
package driver.support;

import android.content.Context;
import android.os.PowerManager;

import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.core.log.DriverLogger;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import java.util.HashMap;
import java.util.Map;

public class AppVisitTracker {

	/**
	 * A return counts as a new visit only after this gap of 30 000 ms.
	 */
	private static final Long SESSION_TIMEOUT_MS = 30 * 1000L;

	/**
	 * The log line masks the ticket as "***", while the event map carries it as given.
	 */
	private static void trackVisit(String type, String style, String driver_id,
			String phone, String ticket, String d_city_id, String d_country_code,
								   String gibt_channel_h5, String otherid) {
		DriverLogger.getInstance().debugMessageWithTag("coffer_tag",
				"type ： " + type
						+ " ,style : " + style
						+ " ,cityId : " + d_city_id
						+ " ,driverId : " + driver_id
						+ " ,phone : " + phone
						+ " ,ticket : " + (ticket == null ? null : "***")
						+ " ,countryCode : " + d_country_code
						+ " ,gibt_channel_h5 : "+gibt_channel_h5
						+ " ,otherid : "+otherid
		);

		Map<String, Object> infos = new HashMap<>();
		infos.put("k", "visit");
		infos.put("type", type);
		infos.put("style", style);
		infos.put("driver_id", driver_id);
		infos.put("phone", phone);
		infos.put("ticket", ticket);
		infos.put("d_city_id", d_city_id);
		infos.put("d_country_code", d_country_code);
		infos.put("gibt_channel_h5", gibt_channel_h5);
		infos.put("otherid", otherid);
		// authorisation_type is "1" only when the app is exempt from battery optimizations;
		// otherwise it is empty.
		infos.put("authorisation_type", isBatteryUnrestricted() ? "1" : "");
		OmegaSDKAdapter.trackEvent("ibt_gd_appvisit_sw", infos);
	}

	/**
	 * Returns false when the power service is unavailable.
	 */
	private static boolean isBatteryUnrestricted() {
		Context ctx = DriverApplication.getInstance().getApplication();
		PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
		if (powerManager != null) {
			return powerManager.isIgnoringBatteryOptimizations(ctx.getPackageName());
		}
		return false;
	}

	public static void trackAppVisit() {
		// 0 means no time is stored yet. If a time is stored and the background flag is set, the
		// flag is cleared and the stored time is kept. Without the flag, the time becomes now, so
		// lagTime is about 0 and no event is sent.
		long lastResumeTime = KvStore.getLong("app_visit_info", "app_visit_time", 0);
		if (lastResumeTime != 0) {
			//说明上次是当前退到后台
			if (KvStore.getBoolean("app_visit_info", "app_visit_switch_background", false)) {
				KvStore.putBoolean("app_visit_info", "app_visit_switch_background", false);
			} else {
				lastResumeTime=System.currentTimeMillis();
			}
		}
		// Example: a time stored 45 s ago with the flag set gives 45 000 > 30 000, so the event is
		// sent; 10 s ago gives 10 000, so nothing is sent.
		long lagTime = System.currentTimeMillis() - lastResumeTime;

		if (lastResumeTime == 0) {
			//第一次调用
			KvStore.putLong("app_visit_info", "app_visit_time", System.currentTimeMillis());
		}

		//visit打点来源会有三种
		//ext 表示从外部链接打开，deepLink 为 fromDeepLinkUri 打点
		//push 表示被推送打开，deepLink 为推送携带的链接打点
		//auto 表示其他情况，deepLink 为空打点
		String otherid ="";
		String fromtype ="auto";

		String fromPushClickUri = KvStore.getString("app_visit_info", "app_push", "");
		String fromDeepLinkUri = KvStore.getString("app_visit_info", "app_deeplink_uri", "");

		// A deep link wins over a push, and the source used is cleared so it is reported once.
		if (!StringUtils2.isEmpty(fromDeepLinkUri)) {
			//外部链接
			fromtype="ext";
			KvStore.putString("app_visit_info", "app_deeplink_uri", "");
		} else if (!StringUtils2.isEmpty(fromPushClickUri)){
				fromtype="push";
				fromDeepLinkUri = fromPushClickUri;
				// The bare value "push" means a push without a link, so the channel field is sent
				// empty.
				if("push".equals(fromPushClickUri)){//未携带URL的推送
					fromDeepLinkUri = "";
				}
				KvStore.putString("app_visit_info", "app_push", "");

		} else{
			fromtype="auto";
		}

		if (lastResumeTime == 0 || lagTime > SESSION_TIMEOUT_MS) {
			//hot 后台打开，cold 新打开
			String coldHot = "";
			// Reports cold when the marker was never stored.
			if (KvStore.getBoolean("app_visit_info", "app_visit_is_cold", true)) {
				coldHot = "cold";
			} else {
				coldHot = "hot";
			}
			if (EventParamsFactory.isFirstLaunch()) {
				otherid = "first";//第一次打开
			}
			String cityId = UserSession.getInstance().getCityId();

			String countryCode = CountryInfo.getInstance().getCountryCode();
			trackVisit(fromtype, coldHot, UserSession.getInstance().getUserId(),
					UserSession.getInstance().getPhone(), UserSession.getInstance().getTicket(),
					cityId, countryCode, fromDeepLinkUri, otherid);
		}
	}

	/**
	 * @return
	 * true 可以打visit 点
	 * false 不打visit 点
	 */

	public static boolean trackIfReady() {
		// A true return only means trackAppVisit ran; the timeout check can still skip the event.
		boolean hasShownGuide = KvStore.getBoolean("app_visit_info", "app_has_show_guide", false);
		boolean hasPermission = KvStore.getBoolean("app_visit_info", "app_has_permission", false);

		if (hasShownGuide && hasPermission) {
			trackAppVisit();
			return true;
		}
		return false;
	}
}
