/*
 * Assembles report maps from SIM, network, app, OS, screen, SDK and user sources.
 * buildFeedbackReport merges an identity block (a fresh random rid, user, location, city and
 * business ids) with device fields and logcat bytes into a LogReport, then copies all of it into a
 * FeatureReport and adds a seq value. buildDeviceInfo gathers an overlapping set into one plain
 * ReportBase. There the phone is encrypted, the huidu id sits under another key, and country,
 * language, IMSI, carrier and custom fields are added. Each call reads its sources afresh and
 * creates new report objects.
 */
package feedback.report;

import android.os.Build;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.feedback.judgment.EncryptUtils;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import app.channel.ConfigStore;
import common.OsInfo;
import device.Context2;
import device.HawaiiYawHandler;
import device.LogcatReader;
import device.NetworkInfo;
import device.PickUpTipsHandler;
import device.SimInfo;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class ReportFactory {
    /**
     * Identity fields are merged first and outside the try, so a failure there reaches the caller.
     * Inside the try, any Throwable silently stops the filling and leaves only the fields set so
     * far.
     */
    private static LogReport buildLogReport() {
        LogReport report = new LogReport();
        report.merge(buildIdentity());
        // The logcat text is stored last as bytes, so LogReport.serialize leaves it out of the
        // JSON while the field still travels with the report.
        try {
            // 基本信息
            report.putField("pt", new Date().getTime());            // 上报时间
            report.putField("mi", SimInfo.getImsi());                     // mobile imsi
            report.putField("smi", SimInfo.getSecondImsi());                    // second sim imsi
            report.putField("nt", NetworkInfo.getNetworkType());                      // network type
            report.putField("an", HawaiiYawHandler.getAppName());                       // application包名
            report.putField("av", HawaiiYawHandler.getVersionName());                    // application版本号
            report.putField("avn", HawaiiYawHandler.getVersionCode());                   // application版本编码

            report.putField("ot", "android");                   // os类型
            report.putField("ov", Build.VERSION.RELEASE);                        // os版本号
            report.putField("ovn", OsInfo.getVersionNumber());                        // os版本编号
            report.putField("m", Build.MODEL);                  // 机型
            report.putField("b", Build.BRAND);                  // 品牌
            report.putField("ss", Context2.getScreenSize());                // 屏幕尺寸
            report.putField("si", Context2.getSdkInfo());                            // SDK相关信息

            // 日志信息
            report.setLogcat(LogcatReader.read().getBytes());
        } catch (Throwable ignored) {
        }
        return report;
    }

    public static FeatureReport buildFeedbackReport() {
        LogReport logReport = buildLogReport();
        FeatureReport feedbackReport = new FeatureReport();
        // merge copies every field into the new FeatureReport, logcat bytes included. seq is then
        // added from what PickUpTipsHandler.getSeq returns for f_seq.
        feedbackReport.merge(logReport);

        // 反馈序号
        feedbackReport.putField("seq", PickUpTipsHandler.getSeq("f_seq"));
        return feedbackReport;
    }
    private static ReportBase buildIdentity() {
        ReportBase report = new ReportBase();

        // Each call draws a new random UUID as rid, which getRid reads back.
        report.putField("rid", UUID.randomUUID().toString());                   // 反馈的id号
        report.putField("oid", PickUpTipsHandler.getOid());
        report.putField("uid", SwarmUtil.getUserUid());          // 用户id
        report.putField("pn", SwarmUtil.getUserPhone());       // 手机号
        report.putField("huiduid", SwarmUtil.getHuiduId());
        // The location array needs at least two entries: index 0 is stored as lng and index 1 as
        // lat.
        double[] location = SwarmUtil.getLocation();
        report.putField("lng", location[0]);                             // 经度
        report.putField("lat", location[1]);                             // 纬度
        report.putField("cityId", SwarmUtil.getCityId());                    // 城市id
        report.putField("businessId", SwarmUtil.getBusinessId());                    // 业务id
        return report;
    }

    /**
     * Only the custom-info lookup is wrapped in a catch, so an exception from any other getter
     * reaches the caller.
     */
    public static ReportBase buildDeviceInfo(){
        ReportBase base = new ReportBase();

        // 基本信息
        base.putField("pt", new Date().getTime());            // 上报时间
        // The same device keys as in buildLogReport, read again at call time.
        base.putField("mi", SimInfo.getImsi());                     // mobile imsi
        base.putField("smi", SimInfo.getSecondImsi());                    // second sim imsi
        base.putField("nt", NetworkInfo.getNetworkType());                      // network type
        base.putField("an", HawaiiYawHandler.getAppName());                       // application包名
        base.putField("av", HawaiiYawHandler.getVersionName());                    // application版本号
        base.putField("avn", HawaiiYawHandler.getVersionCode());                   // application版本编码

        base.putField("ot", "android");                   // os类型
        base.putField("ov", Build.VERSION.RELEASE);                        // os版本号
        base.putField("ovn", OsInfo.getVersionNumber());                        // os版本编号
        base.putField("m", Build.MODEL);                  // 机型
        base.putField("b", Build.BRAND);                  // 品牌
        base.putField("ss", Context2.getScreenSize());                // 屏幕尺寸
        base.putField("si", Context2.getSdkInfo());                            // SDK相关信息

        // 用户信息
        base.putField("rid", UUID.randomUUID().toString());                     // 反馈的id号
        base.putField("oid", PickUpTipsHandler.getOid());
        base.putField("uid", SwarmUtil.getUserUid());                           // 用户id
        // A null or empty phone becomes an empty string. Otherwise its bytes go through
        // EncryptUtils.encrypt, whereas buildIdentity stores the phone as returned.
        base.putField("pn", !TextUtils.isEmpty(SwarmUtil.getUserPhone()) ? EncryptUtils.encrypt(SwarmUtil.getUserPhone().getBytes()) : "");              // 手机号加密
        base.putField("pcc", SwarmUtil.getUserPhoneCountryCode());              // PhoneCountryCode
        base.putField("ccc", SwarmUtil.getCanonicalCountryCode());              // 国家码
        base.putField("lang", SwarmUtil.getLang());                             // 语言代码
        // The value that buildIdentity stores under huiduid is stored here under nav.
        base.putField("nav", SwarmUtil.getHuiduId());
        double[] location = SwarmUtil.getLocation();
        base.putField("lng", location[0]);                                          // 经度
        base.putField("lat", location[1]);                                          // 纬度
        base.putField("cityId", SwarmUtil.getCityId());                    // 城市id
        base.putField("businessId", SwarmUtil.getBusinessId());                    // 业务id

        // imsi is added only when getImsi(null) returns non-null. carrier takes the first five
        // characters and only for 15-character values, so a 14-character string yields imsi alone.
        String imsi = NetworkInfo.getImsi(null);
        if (imsi != null) {
            base.putField("imsi", imsi);
            if (imsi.length() == 15)
                base.putField("carrier", imsi.substring(0, 5));
        }

        try {
            // custom_info is added only for a non-null, non-empty map. An exception here is
            // swallowed, so the rest of the report is still returned.
            Map<String, Object> customInfo = ConfigStore.getValues();
            if (customInfo != null && !customInfo.isEmpty()) {
                base.putField("custom_info", customInfo);
            }
        } catch (Exception ignored) {
        }

        return base;
    }

}
