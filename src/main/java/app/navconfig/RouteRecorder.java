/*
 * Collects map-matching samples (match duration, raw GPS point, matched point) in one shared
 * instance and dumps them as a JSON log entry per order. Nothing is recorded or written unless the
 * static enabled flag is set. Records build up through addRecord until upload runs or the order id
 * changes. Then they are serialized under the current order id, written through LogWriter to a
 * file named after that id, and the list is emptied.
 */
package app.navconfig;

import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.Convertor;
import com.map.sdk.nav.libc.common.DMKMatchResult;
import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CollectionUtils;

public class RouteRecorder {
    private static final RouteRecorder instance = new RouteRecorder();

    /**
     * Created lazily on the first enabled addRecord and null until then.
     */
    private List<MatchRecord> records;
    private String orderId = "null";

    public static RouteRecorder getInstance() {
        return instance;
    }

    public static boolean enabled = false;

    public static class MatchRecord {
        public long matchCostTime;
        public RouteGuidanceGPSPoint gpsPoint;
        public DMKMatchResult matchResult;
    }

    public void addRecord(long matchCostTime, RouteGuidanceGPSPoint gpsPoint, DMKMatchResult matchResult) {
        if (!enabled) {
            return;
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        MatchRecord record = new MatchRecord();
        record.matchCostTime = matchCostTime;
        record.gpsPoint = gpsPoint;
        record.matchResult = matchResult;
        records.add(record);
    }

    /**
     * Builds one object holding order_id plus a list with an entry per record, each entry carrying
     * match_cost_time and the raw and matched coordinates. It then writes the whole object as a
     * single log entry.
     */
    public void upload() {
        if (!enabled) {
            return;
        }
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            JSONArray list = new JSONArray();
            for (MatchRecord record : records) {

                GeoPoint geo = Convertor.convertFromDMKGPSPoint(record.matchResult != null
                        ? record.matchResult.resMatchPoint : null).point;
                geo = geo != null ? geo : null;
                LatLng matchPoint = Convertor.convert2LatLngFromGeoPoint(geo);

                geo = record.gpsPoint != null ? record.gpsPoint.point : null;
                geo = geo != null ? geo : null;
                LatLng gpsPoint = Convertor.convert2LatLngFromGeoPoint(geo);

                JSONObject p = new JSONObject();
                p.put("match_cost_time", record.matchCostTime);
                // A missing point is written as the string null rather than leaving out the key.
                p.put("lat_ori_pax", gpsPoint != null ? gpsPoint.latitude : "null");
                p.put("lng_ori_pax", gpsPoint != null ? gpsPoint.longitude : "null");
                p.put("lat", matchPoint != null ? matchPoint.latitude : "null");
                p.put("lng", matchPoint != null ? matchPoint.longitude : "null");
                list.put(p);
            }
            jsonObject.put("list", list);

            LogWriter.writeLog(orderId, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when serialization or writing fails, so a failed batch is dropped, not
        // retried.
        records.clear();
    }

    /**
     * Pending records are flushed under the previous id before switching, so each batch is filed
     * under the order that was active when it was collected. A null or empty id changes nothing.
     * Before the first call the id is the text null.
     */
    public void setOrderId(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            upload();
            this.orderId = orderId;
        }
    }
}
