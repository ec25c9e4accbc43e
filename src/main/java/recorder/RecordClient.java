package recorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import recordmodel.RecordParam;
import recordmodel.RecordResult;

/**
 * Plain stand-in for the trip recording SDK's client (the recording device, not rebuilt here; see
 * audiorecord.AudioRecordManager). Set up for one driver, it keeps the trip windows it is asked to
 * record, lists them, and forgets an order's recording once it is uploaded. Like the recorder it
 * records no sound: every window holds 0 bytes, and an upload has nothing to send, so it ends at
 * once without a file. Without a driver it fails every call.
 */
public final class RecordClient {

    public interface ListCallback {
        void onSuccess(List<RecordResult> results);

        void onFailure();
    }

    public interface SingleCallback {
        void onSuccess();

        void onFailure(String error);
    }

    public interface UploadCallback {
        void onStart();

        void onFinish(String path);
    }

    private static final RecordClient INSTANCE = new RecordClient();

    /** The recorded windows by order id, in the order they were first asked for. */
    private final Map<String, RecordResult> records = new LinkedHashMap<>();
    private String driverId;

    private RecordClient() {
    }

    public static RecordClient getInstance() {
        return INSTANCE;
    }

    /** Sets the driver whose recordings are kept; another driver starts with none. */
    public synchronized void init(String driverId) {
        if (this.driverId != null && !this.driverId.equals(driverId)) {
            records.clear();
        }
        this.driverId = driverId;
    }

    private boolean isReady() {
        return driverId != null && !driverId.isEmpty();
    }

    public synchronized void queryRecords(ListCallback callback) {
        if (!isReady()) {
            callback.onFailure();
            return;
        }
        callback.onSuccess(new ArrayList<>(records.values()));
    }

    public void startRecord(RecordParam param, ListCallback callback) {
        startRecords(Collections.singletonList(param), callback);
    }

    public synchronized void startRecords(List<RecordParam> params, ListCallback callback) {
        if (!isReady()) {
            callback.onFailure();
            return;
        }
        List<RecordResult> results = new ArrayList<>();
        for (RecordParam param : params) {
            RecordResult result = records.get(param.getOrderId());
            if (result == null) {
                result = new RecordResult(param.getOrderId(), 0L, 0L);
                records.put(param.getOrderId(), result);
            }
            results.add(result);
        }
        callback.onSuccess(results);
    }

    public void uploadRecord(RecordParam param, UploadCallback callback) {
        uploadRecords(Collections.singletonList(param), callback);
    }

    /** Nothing was recorded, so the upload ends as soon as it starts, with no file. */
    public void uploadRecords(List<RecordParam> params, UploadCallback callback) {
        callback.onStart();
        callback.onFinish(null);
    }

    public void uploadOrder(String orderId, SingleCallback callback) {
        uploadOrders(Collections.singletonList(orderId), callback);
    }

    /** Fails, uploading none, when one of the orders has no recording here. */
    public synchronized void uploadOrders(List<String> orderIds, SingleCallback callback) {
        if (!isReady()) {
            callback.onFailure("record client not initialised");
            return;
        }
        for (String orderId : orderIds) {
            if (!records.containsKey(orderId)) {
                callback.onFailure("no recording for order " + orderId);
                return;
            }
        }
        for (String orderId : orderIds) {
            records.remove(orderId);
        }
        callback.onSuccess();
    }
}
