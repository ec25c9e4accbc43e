/*
 * Connects the web page to call-recording operations on TripServiceProxy: reading recording
 * details, removing recordings and uploading them for a list of orders. Each method first answers
 * -110 if the service is not running. It then turns the payload's list into TripInfo entries or
 * order ids and hands them to the proxy, with a callback that maps the proxy's events to error
 * codes. A missing, non-array or empty list skips the proxy and answers with that method's failure
 * code. Every answer is a JSON object holding error_code; with a null JsCallback the proxy call
 * still runs but nothing is reported.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import androidx.annotation.Nullable;

import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.callback.CompleteCallback;
import app.callback.ProgressCallback;
import app.callback.StartFinishCallback;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import trip.TripInfo;

import app.proxy2.TripServiceProxy;

/**
 * 通话录音相关的Module
 */
public class RecordModule extends AbstractHybridModule {

    public RecordModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 获取成功:{"error_code":100, "record_duration": 录音时长, "expiration_time": 到期时间}
     * "error_code":
     * -110: 服务未启动
     * -101: 读取历史数据失败
     * -102: 无同步子订单录音文件
     * 分批读： 100 完成 (录音时长 and 到期时间)
     */
    @JsBridgeMethod("readDiskRecordInfo")
    public void readDiskRecordInfo(JSONObject jsonObject, final JsCallback callback) {
        // The running check comes before any parsing, so a stopped service answers
        // {"error_code":-110} even when the list is valid.
        if (!TripServiceProxy.getInstance().isRunning()) {
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("error_code", -110);
                callback.callback(new JSONObject(map));
            }
            return;
        }

        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<TripInfo> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries that are not objects are skipped; missing fields default to an empty
                    // order_id and 0 for both times.
                    JSONObject jObj = jsonArray.optJSONObject(i);
                    if (jObj != null) {
                        String orderID = jObj.optString("order_id");
                        long startTime = jObj.optLong("start_time");
                        long endTime = jObj.optLong("end_time");
                        list.add(new TripInfo(orderID, startTime, endTime));
                    }
                }

                // The page receives one answer for each event the proxy delivers through this
                // ProgressCallback.
                TripServiceProxy.getInstance().showDetails(list, new ProgressCallback() {
                    @Override
                    public void onProgress(int error) {
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            // An error of 1 maps to -102 and 2 maps to -101; any other value sends
                            // an object with no error_code, so an error of 3 gives {}.
                            if (1 == error) {
                                map.put("error_code", -102);
                            } else if (2 == error) {
                                map.put("error_code", -101);
                            }
                            callback.callback(new JSONObject(map));
                        }
                    }

                    @Override
                    public void onBytesTransferred(long recordDuration, long expirationTime) {
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            // Both longs are passed through without conversion, so they keep
                            // whatever units the proxy reports.
                            map.put("error_code", 100);
                            map.put("record_duration", recordDuration);
                            map.put("expiration_time", expirationTime);
                            callback.callback(new JSONObject(map));
                        }
                    }
                });
                return;
            }
        }

        // This is reached when the payload is null or the list is missing or empty, and it reports
        // -101, the same code as a failed read.
        if (callback != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("error_code", -101);
            callback.callback(new JSONObject(map));
        }

    }

    /**
     * 删除完成:{"error_code":100}
     * "error_code":
     * -110: 服务未启动
     * -103: 删除本地文件列表失败
     */
    @JsBridgeMethod("removeDiskRecordInfo")
    public void removeDiskRecordInfo(JSONObject jsonObject, final JsCallback callback) {
        if (!TripServiceProxy.getInstance().isRunning()) {
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("error_code", -110);
                callback.callback(new JSONObject(map));
            }
            return;
        }

        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                // Only order ids are collected for removal; non-object entries are skipped, and a
                // missing order_id adds an empty string.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.optJSONObject(i);
                    if (jObj != null) {
                        String orderID = jObj.optString("order_id");
                        list.add(orderID);
                    }
                }

                TripServiceProxy.getInstance().showItems(list, new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("error_code", 100);
                            callback.callback(new JSONObject(map));
                        }
                    }

                    @Override
                    public void onError(@Nullable final String msg) {
                        // The error message is not forwarded; every failure reaches the page as
                        // -103.
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("error_code", -103);
                            callback.callback(new JSONObject(map));
                        }
                    }
                });
                return;
            }
        }

        // A null payload or a missing or empty list answers -103 without contacting the service.
        if (callback != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("error_code", -103);
            callback.callback(new JSONObject(map));
        }

    }

    /**
     * 上传完成:{"error_code":100}
     * "error_code":
     * -110: 服务未启动
     * -104: 上传文件失败
     */
    @JsBridgeMethod("uploadRecordAudioFile")
    public void uploadRecordAudioFile(JSONObject jsonObject, final JsCallback callback) {
        if (!TripServiceProxy.getInstance().isRunning()) {
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("error_code", -110);
                callback.callback(new JSONObject(map));
            }
            return;
        }

        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                // Upload entries are built exactly as in readDiskRecordInfo, with the same
                // defaults for missing fields.
                List<TripInfo> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.optJSONObject(i);
                    if (jObj != null) {
                        String orderID = jObj.optString("order_id");
                        long startTime = jObj.optLong("start_time");
                        long endTime = jObj.optLong("end_time");
                        list.add(new TripInfo(orderID, startTime, endTime));
                    }
                }

                // onStart answers 100, so success is reported when the upload begins; onFinish
                // answers -104.
                TripServiceProxy.getInstance().uploadRecordings(list, new StartFinishCallback() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("error_code", 100);
                            callback.callback(new JSONObject(map));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("error_code", -104);
                            callback.callback(new JSONObject(map));
                        }
                    }
                });
                return;
            }
        }

        // Without a usable list the method answers -104 and uploads nothing.
        if (callback != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("error_code", -104);
            callback.callback(new JSONObject(map));
        }
    }
}
