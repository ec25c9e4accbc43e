/*
 * Sets up and shows privacy disclosures. initDisclosure initialises the library, then registers a
 * style whose callbacks supply icon resources, a theme color, the app id, and short and detailed
 * texts keyed by PrivacyTypeEnum type ids. RegionChecker picks fleet, Brazil or Australia variants
 * of these values. showPrivacyDialog builds a location disclosure for a given scene, stamped with
 * the current time and the fine-location permission state, and passes it to
 * PrivacyDisclosureManager.
 */
package privacy.disclosure;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureManager;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureRegistrar;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.AppInfo2;
import privacykit.PrivacyDialogBuilder;
import app.privacy.disclosure.PrivacyDisclosureStyle;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import com.didiglobal.driver.R;

public class PrivacyDisclosureHelper {
    /**
     * Each call builds a new map, so the strings and the app name are read again every time.
     */
    static Map getFleetDescriptions() {
        return buildFleetDescriptions();
    }

    static Map getDefaultDescriptions() {
        return buildDefaultDescriptions();
    }

    public static void initDisclosure() {
        PrivacyDisclosureInit.init();
        // Each getter computes its value when it is called, so region checks and string lookups
        // happen then, not at registration.
        PrivacyDisclosureRegistrar.register(new PrivacyDisclosureStyle() {
            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public int getBackRes() {
                return 2131232316;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public int getArrowRes() {
                return 2131232317;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public int getCloseRes() {
                return 2131232306;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public int getLogoRes() {
                return 2131232305;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public int getThemeColor() {
                // Only the "brfleet" and "brazil" regions get this color; every other region gets
                // -1.
                if (RegionChecker.isRegion("brfleet") || RegionChecker.isRegion("brazil")) {
                    return -13421773;
                }
                return -1;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public String getAppId() {
                return AppInfo2.getInstance().getAppId();
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public Map<String, String> getShortDescriptions() {
                Map<String, String> hashMap = new HashMap<>();
                // This test uses "fleet" and "brfleet", unlike the color's "brazil". Those regions
                // get fleet wording for location, album and camera, while the other four types get
                // the same text in every region, for seven puts in all.
                if (RegionChecker.isRegion("brfleet") || RegionChecker.isRegion("fleet")) {
                    hashMap.put(PrivacyTypeEnum.LOCATION.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_location_fleet));
                    hashMap.put(PrivacyTypeEnum.ALBUM.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_album_fleet));
                    hashMap.put(PrivacyTypeEnum.CAMERA.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_camera_fleet));
                } else {
                    hashMap.put(PrivacyTypeEnum.LOCATION.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_location));
                    hashMap.put(PrivacyTypeEnum.ALBUM.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_album));
                    hashMap.put(PrivacyTypeEnum.CAMERA.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_camera));
                }
                hashMap.put(PrivacyTypeEnum.READ_CONTACTS.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_read_contacts));
                hashMap.put(PrivacyTypeEnum.RECORD_AUDIO.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_record_audio));
                hashMap.put(PrivacyTypeEnum.BLUETOOTH.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_bluetooth));
                hashMap.put(PrivacyTypeEnum.CALENDER.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_short_calender));
                return hashMap;
            }

            @Override // app.privacy.disclosure.PrivacyDisclosureStyle
            public Map<String, String> getDetailDescriptions() {
                // The fleet map holds only LOCATION, CAMERA and ALBUM, so fleet regions get no
                // detail text for READ_CONTACTS, RECORD_AUDIO, BLUETOOTH or CALENDER.
                if (RegionChecker.isRegion("fleet") || RegionChecker.isRegion("brfleet")) {
                    return PrivacyDisclosureHelper.getFleetDescriptions();
                }
                return PrivacyDisclosureHelper.getDefaultDescriptions();
            }
        });
    }

    public static void showPrivacyDialog(@NotNull Context context, int scene) {
        // A new builder is made on each call, so the timestamp and the permission check are always
        // current.
        PrivacyDisclosureManager.show(context, buildDisclosure(scene, context));
    }

    public static PrivacyDialogBuilder buildDisclosure(int scene, @NotNull Context context) {
        // The disclosure is always for LOCATION, whatever the scene. The timestamp is in whole
        // seconds by integer division, so 12,345 ms becomes 12.
        return new PrivacyDialogBuilder().setTimestamp(System.currentTimeMillis() / 1000).setScene(scene).setAppId(AppInfo2.getInstance().getAppId()).setDesc(PrivacyTypeEnum.LOCATION.getDialogDesc()).setPermissionState(locationPermissionState(context)).setTypeId(PrivacyTypeEnum.LOCATION.getTypeId());
    }

    // 1 when fine location is granted, 2 otherwise
    private static int locationPermissionState(Context context) {
        // Only fine location is checked, so a grant of coarse location alone still gives 2.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return 2;
        }
        return 1;
    }

    private static Map<String, String> buildFleetDescriptions() {
        Map<String, String> hashMap = new HashMap<>();
        // Each fleet detail has the app name formatted into its string resource.
        hashMap.put(PrivacyTypeEnum.LOCATION.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_location_fleet, SystemUtil2.getAppName()));
        hashMap.put(PrivacyTypeEnum.CAMERA.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_camera_fleet, SystemUtil2.getAppName()));
        hashMap.put(PrivacyTypeEnum.ALBUM.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_album_fleet, SystemUtil2.getAppName()));
        return hashMap;
    }

    private static Map<String, String> buildDefaultDescriptions() {
        Map<String, String> hashMap = new HashMap<>();
        // The location detail is read without the app name, unlike the other default details.
        hashMap.put(PrivacyTypeEnum.LOCATION.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_detail_location));
        hashMap.put(PrivacyTypeEnum.READ_CONTACTS.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_read_contacts, SystemUtil2.getAppName()));
        hashMap.put(PrivacyTypeEnum.ALBUM.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_album, SystemUtil2.getAppName()));
        hashMap.put(PrivacyTypeEnum.CAMERA.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_camera, SystemUtil2.getAppName()));
        // Australia gets its own audio text, formatted through the application Context's getString
        // rather than ViewTextUtils.
        if (RegionChecker.isRegion("australia")) {
            hashMap.put(PrivacyTypeEnum.RECORD_AUDIO.getTypeId(), DriverApplication.getInstance().getApplicationContext().getString(R.string.privacy_detail_record_audio_au, SystemUtil2.getAppName()));
        } else {
            hashMap.put(PrivacyTypeEnum.RECORD_AUDIO.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_record_audio, SystemUtil2.getAppName()));
        }
        hashMap.put(PrivacyTypeEnum.BLUETOOTH.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_bluetooth, SystemUtil2.getAppName()));
        hashMap.put(PrivacyTypeEnum.CALENDER.getTypeId(), ViewTextUtils.formatStringRes(R.string.privacy_detail_calender, SystemUtil2.getAppName()));
        return hashMap;
    }
}
