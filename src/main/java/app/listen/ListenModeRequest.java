/*
 * Turns a ListenSettings object into the ordered BffParam list for the driver/dSetListenMode call
 * and sends it through BffClient, with the result going to the caller's callback. A few settings
 * fields are first normalised in place. Some parameters are added only when OrderSettings, the
 * region check, the experiment flag or the settings' carLevelJson allow it.
 */
package app.listen;

import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didiglobal.driver.listen.ListenSettings;
import com.didiglobal.driver.listen.NListenModeResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;
import app.net.BffClient.BffParam;

import experiment.ExperimentManager;

import java.util.ArrayList;
import java.util.List;

class ListenModeRequest {

    private final ThreadType threadType;

    public ListenModeRequest() {
        this(ThreadType.MAIN);
    }

    /**
     * Lets a caller pick the ThreadType; the public no-argument constructor uses ThreadType.MAIN.
     */
    ListenModeRequest(ThreadType threadType) {
        this.threadType = threadType;
    }

    public void setListenMode(@NonNull ListenSettings settings, ResponseCallback<NListenModeResponse> callback) {
        // Mutates the caller's settings: both booking times are divided by 1000 in place, e.g.
        // 90000 becomes 90, and any result at or below zero is replaced by -1.
        settings.bookStime /= 1000L;
        settings.bookEtime /= 1000L;
        if (settings.bookStime <= 0) {
            settings.bookStime = -1;
        }
        if (settings.bookEtime <= 0) {
            settings.bookEtime = -1;
        }

        // A destination region that ViewTextUtils.isBlank reports as blank is stored back into
        // settings as the string "-1".
        if (ViewTextUtils.isBlank(settings.dstRegion)) {
            settings.dstRegion = "-1";
        }

        // Read once up front; a null RestrictSwitch means no restrict_switch parameter is added
        // further down.
        NListenModeResponse.RestrictSwitch rs = OrderSettings.getInstance().getRestrictSwitch();
        List<BffParam> paramList = new ArrayList<>();
        paramList.add(new BffParam("listen_mode", settings.listenMode));
        paramList.add(new BffParam("sp_flag", settings.autoGrabFlag));
        paramList.add(new BffParam("is_direct", settings.destEditNum));
        paramList.add(new BffParam("is_station", 1));
        paramList.add(new BffParam("book_stime", -1));
        paramList.add(new BffParam("book_etime", -1));
        paramList.add(new BffParam("auto_grab_flag", settings.carpoolFlag));
        paramList.add(new BffParam("listen_distance", 0));
        paramList.add(new BffParam("grab_mode", settings.grabMode));
        paramList.add(new BffParam("dest_name", settings.dstRegion));
        paramList.add(new BffParam("dest_address", settings.routeId));
        paramList.add(new BffParam("dest_lng", settings.destLat));
        paramList.add(new BffParam("dest_lat", settings.destLng));
        paramList.add(new BffParam("ride_start_time", settings.regionStartTime));
        paramList.add(new BffParam("show_start_time", settings.showAssign));
        paramList.add(new BffParam("car_level", OrderSettings.getInstance().getCarLevelsUpTo(settings.maxDestNum)));
        paramList.add(new BffParam("ride_region", settings.destName));
        paramList.add(new BffParam("listen_inter_carpool", settings.idsMode));
        paramList.add(new BffParam("listen_pair_routes", settings.idsToJson(settings.ids)));
        paramList.add(new BffParam("listen_dest_flag", settings.showDest));
        paramList.add(new BffParam("listen_airport_station_flag", settings.showListenDest));
        paramList.add(new BffParam("female_car_label_switch", settings.receiveLevelType));
        paramList.add(new BffParam("only_female_passenger", settings.dmFlag));
        if (rs != null) {
            paramList.add(new BffParam("restrict_switch", settings.listenDestFlag));
        }

        // A second car_level entry, taken from settings.tokens, is appended when the region check
        // matches "brazil" or the set_car_level_fix experiment is not enabled.
        if (RegionChecker.isRegion("brazil") || !ExperimentManager.getExperiment("set_car_level_fix", false).isEnabled()) {
            paramList.add(new BffParam("car_level", settings.tokens));
        }
        // level_mode_switch is sent only when carLevelJson is non-null.
        if (settings.carLevelJson != null) {
            paramList.add(new BffParam("level_mode_switch", settings.carLevelJson));
        }
        BffClient.getInstance().callList("driver/dSetListenMode", callback, paramList);
    }
}
