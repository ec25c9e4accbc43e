/*
 * Singleton that keeps recorded-audio groups for orders and lets callers query, delete and upload
 * them by order id. On construction it loads every TimeFormatter provider from ServiceLocator into
 * a map keyed by its annotation alias, and setBusinessAlias then picks the active one;
 * recordContext stays null until that call, so it must come before any query, delete or upload.
 * Every storage call goes through AudioRecordDao with the active context's getContext(). Uploads
 * run uploadRecords, then uploadRecordsSequentially, then uploadRecord, an optional clip,
 * startUpload and ManualUploaderImpl, and a successful upload saves the group back marked as
 * uploaded.
 */
package recorder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.db.AudioRecordDao;
import com.didi.sdk.audiorecorder.exception.IlegalBusinessAliasException;
import com.didi.sdk.audiorecorder.exception.RecordContextNotFoundException;
import com.didi.sdk.audiorecorder.helper.audioclip.AudioClipHelper;
import com.didi.sdk.audiorecorder.model.RecordResult;

import registry.AutoRegistered;
import recording2.RecordFileInfo;
import recording2.RecordGroupResult;
import recording2.RecordSegment;
import app.services.ServiceLocator;
import app.context.TrackerProvider;
import upload.ManualUploader;
import upload.ManualUploaderImpl;
import app.audio3.AudioFileUtil;
import app.audio3.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualRecordManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile ManualRecordManager instance;
    /**
     * Alias to provider map filled once in the constructor; setBusinessAlias reads it, and it is
     * handed to the uploader and the clip helper.
     */
    private final Map<String, TimeFormatter> contexts = new HashMap<>();
    /**
     * Active provider, set together with businessAlias in setBusinessAlias; every DAO call takes
     * its context from here.
     */
    private TimeFormatter recordContext;
    private String businessAlias;
    /**
     * Uploader currently running; each new upload replaces it, and each listener callback sets it
     * back to null.
     */
    private ManualUploaderImpl uploadTask;

    private ManualRecordManager() {
        loadContexts(contexts);
    }

    /**
     * Takes the lock only while the instance is still null; the second null check keeps two racing
     * threads from both constructing one.
     */
    public static ManualRecordManager getInstance() {
        if (instance == null) {
            synchronized (ManualRecordManager.class) {
                if (instance == null) {
                    instance = new ManualRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every provider class must carry AutoRegistered with a non-empty alias or loading stops with
     * IllegalArgumentException; if two providers share an alias, the later one replaces the
     * earlier in the map.
     */
    private void loadContexts(final Map<String, TimeFormatter> recordContexts) {
        for (TimeFormatter recordContext : ServiceLocator.of(TimeFormatter.class)) {
            AutoRegistered info = recordContext.getClass().getAnnotation(AutoRegistered.class);

            String alias = info.alias();
            if (TextUtils.isEmpty(alias)) {
                throw new IllegalArgumentException("The annotation alias of the " +
                        "ServiceProvider(" + recordContext.getClass().getName()
                        + ") shouldn't be empty.");
            }

            recordContexts.put(alias, recordContext);
            DebugLog.log("Succeed in loading AudioRecordContext with alias named: ", alias
                    , " ~ ", recordContext.getClass().getName());
        }

        // Finding no provider at all is fatal, because setBusinessAlias could never succeed
        // afterwards.
        if (recordContexts.isEmpty()) {
            throw new RecordContextNotFoundException("No AudioRecordContext was found.");
        }
    }

    /**
     * Builds a fresh uploader for the current alias and wires its outcome to the caller's
     * callback; when recordGroup is null the listener is still attached but nothing is started.
     */
    private void startUpload(RecordGroupResult recordGroup, final UploadCallback uploadCallback) {
        uploadTask = new ManualUploaderImpl(contexts, businessAlias);
        uploadTask.setListener(new ManualUploader.UploadListener() {
            @Override
            public void onSuccess(RecordGroupResult recordGroupResult) {
                // On success the group is flagged uploaded and written back through the DAO, so
                // later queries report it as uploaded.
                uploadCallback.onSuccess();
                recordGroupResult.setUploaded(true);
                ManualRecordManager.this.saveRecord(recordGroupResult);
                uploadTask = null;
            }

            @Override
            public void onFailure(RecordGroupResult recordGroupResult,
                                  int errorCode, Throwable reason) {
                // The numeric error code reaches the caller as a string, and the failure is also
                // reported with the group's order ids.
                uploadCallback.onFailure(errorCode + "");
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", recordGroupResult.getOrderIds());
                TrackerProvider.byName("trip_record_v2")
                        .reportError("录音上传失败", errorCode + "", map);
                uploadTask = null;
            }

            @Override
            public void onFinished() {
                uploadTask = null;
            }
        });
        if (recordGroup != null) {
            uploadTask.start(recordGroup);
        }
    }

    /**
     * A non-positive expiry from the provider falls back to seven days, 604,800,000 ms; a group
     * started eight days ago is then expired, and one started six days ago is not.
     */
    private boolean isExpired(RecordGroupResult recordGroup) {
        long expire = recordContext.getExpireMillis();
        if (expire <= 0) {
            expire = 1000 * 60 * 60 * 24 * 7; // 默认一个星期
        }
        return System.currentTimeMillis() - recordGroup.getStartRecordGroupTime() >= expire;
    }

    private void checkBusinessAlias(String businessAlias) throws IlegalBusinessAliasException {
        if (TextUtils.isEmpty(businessAlias)) {
            throw new IlegalBusinessAliasException("BusinessAlias shouldn't be empty.");
        }
    }

    /**
     * 加工接口返回的数据
     */
    public void queryOrderRecords(List<RecordSegment> segments, QueryCallback callback) {
        if (segments.isEmpty()) {
            callback.onEmpty();
            return;
        }
        List<RecordFileInfo> fileInfoList = new ArrayList<>();
        RecordFileInfo hitcache = new RecordFileInfo();
        for (int m = 0; m < segments.size(); m++) {
            List<RecordGroupResult> recordGroups =
                    getRecordsByOrderId(segments.get(m).getName());
            if (recordGroups.isEmpty()) {
                callback.onEmpty();
                return;
            }
            // 查询符合条件的录音段落
            RecordGroupResult recordGroup = recordGroups.get(0);
            if (m == 0) {
                // Expiry is checked only for the first segment; later segments are merged without
                // that check.
                if (!isExpired(recordGroup)) {
                    long recordTime = segments.get(m).getEndTime();
                    // An end time below 10^10 is taken as seconds and scaled to milliseconds, so
                    // 1,500,000,000 becomes 1,500,000,000,000, while a value already in
                    // milliseconds passes unchanged.
                    if (recordTime < 10000000000L) {
                        recordTime *= 1000;
                    }
                    // If recording began after the order ended, there is no valid audio to return,
                    // so the mismatch is reported and the query ends empty.
                    if (recordGroup.getStartRecordGroupTime() > recordTime) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", recordGroup.getOrderIds());
                        TrackerProvider.byName("trip_record_v2")
                                .reportError("录音文件时长异常",
                                        "录音初始时间大于录音终止时间", map);

                        callback.onEmpty();
                        return;
                    }
                    hitcache.setFilePath(recordGroup.getOrderIds());
                    // The file-size slot receives the clipped duration from AudioFileUtil, and the
                    // duration slot receives the seconds left until the seven-day limit.
                    hitcache.setFileSize(
                            AudioFileUtil.calculateDuration(recordGroup,
                                    segments.get(m).getEndTime()));
                    hitcache.setUploaded(recordGroup.isUploaded());
                    hitcache.setDuration(remainingSeconds(recordGroup));
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("order_id", recordGroup.getOrderIds());
                    TrackerProvider.byName("trip_record_v2")
                            .reportError("录音查询失败", "查询录音过期", map);
                    callback.onEmpty();
                    return;
                }
            } else {
                // 只要有一份未上传则全部未上传
                hitcache.setUploaded(hitcache.isUploaded() && recordGroup.isUploaded());
                long recordTime = segments.get(m).getEndTime();
                if (recordTime < 10000000000L) {
                    recordTime *= 1000;
                }
                // A later segment adds to the total only when its group started before that
                // segment's end; otherwise it contributes nothing and raises no error.
                if (recordGroup.getStartRecordGroupTime() < recordTime) {
                    long duraTion = AudioFileUtil.calculateDuration(recordGroup, segments.get(m).getEndTime());
                    hitcache.setFileSize(hitcache.getFileSize() + duraTion);
                }
            }

        }
        fileInfoList.add(hitcache);
        callback.onRecordsLoaded(fileInfoList);


    }

    /**
     * 加工接口返回的数据
     */
    public void queryOrderRecord(RecordSegment recordSegment, QueryCallback callback) {
        // 查询符合条件的录音段落
        List<RecordGroupResult> recordGroups = getRecordsByOrderId(recordSegment.getName());
        if (recordGroups.isEmpty()) {
            callback.onEmpty();
            return;

        }
        RecordGroupResult recordGroup = recordGroups.get(0);
        if (isExpired(recordGroup)) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", recordGroup.getOrderIds());
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音查询失败", "查询录音过期", map);
            callback.onEmpty();
            return;
        }

        long recordTime = recordSegment.getEndTime();
        if (recordTime < 10000000000L) {
            recordTime *= 1000;
        }
        if (recordGroup.getStartRecordGroupTime() > recordTime) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", recordGroup.getOrderIds());
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音文件时长异常",
                            "录音初始时间大于录音终止时间", map);
            callback.onEmpty();
            return;
        }
        List<RecordFileInfo> fileInfoList = new ArrayList<>();
        RecordFileInfo hitcache = new RecordFileInfo();
        hitcache.setFilePath(recordGroup.getOrderIds());
        hitcache.setUploaded(recordGroup.isUploaded());
        hitcache.setFileSize(AudioFileUtil
                .calculateDuration(recordGroup, recordSegment.getEndTime()));
        hitcache.setDuration(remainingSeconds(recordGroup));
        fileInfoList.add(hitcache);
        callback.onRecordsLoaded(fileInfoList);
    }

    /**
     * 删除多个录音
     */
    public void deleteRecords(List<String> orderIdList, DeleteCallback callback) {
        try{
            if (orderIdList.isEmpty()) {
                callback.onFailure("oids is null");
                return;
            }

            for (String orderidResult : orderIdList) {
                deleteByOrderId(orderidResult);
            }
            callback.onSuccess();
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", orderIdList.get(0));
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音删除失败", e.getMessage(), map);
            callback.onFailure(e.getMessage());
        }

    }

    /**
     * 删除单个录音
     */
    public void deleteRecord(String orderId,final DeleteCallback callback) {
        // A null callback turns this into a silent delete: it reports nothing and raises nothing
        // on failure, as queryAllRecords and uploadRecord use it for expired groups.
        try {
            deleteByOrderId(orderId);

            if(callback != null){
                callback.onSuccess();
            }
        } catch (Exception e) {
            if(callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", orderId);
                TrackerProvider.byName("trip_record_v2")
                        .reportError("录音删除失败", e.getMessage(), map);
                callback.onFailure(e.getMessage());
            }

        }
    }

    /**
     * For each stored group of the order, the database rows are removed first, then each child
     * audio file still on disk; the result of File.delete is not checked.
     */
    public void deleteByOrderId(String orderId){
        List<RecordGroupResult> recordGroupResults
                = AudioRecordDao.getRecordsByOrderId(recordContext.getContext(),
                orderId);
        int recordGroupResultSize = recordGroupResults.size();
        for (int m = 0; m < recordGroupResultSize; m++) {
            RecordGroupResult recordGroupResult =
                    recordGroupResults.get(m);

            // 删除数据库中的录音记录
            AudioRecordDao.deleteRecords(recordContext.getContext(),
                    recordGroupResult.getOrderIds());

            List<RecordResult> childRecordResultList =
                    recordGroupResult.getRecordGroup();
            DebugLog.log("ManualRecordManager -> ", "delete record group num is:" +
                    childRecordResultList.size());
            for (int i = 0; i < childRecordResultList.size(); i++) {
                // 删除文件
                RecordResult childRecordResult = childRecordResultList.get(i);
                File file = new File(childRecordResult.getFilePath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        DebugLog.log("ManualRecordManager -> ", "delete record group success");
    }

    // 查询所有录音文件
    public void queryAllRecords(QueryCallback callback) {
        // An empty store is tracked as a message and ends with onEmpty.
        List<RecordGroupResult> recordGroupResult = getAllRecords();
        if (recordGroupResult != null && recordGroupResult.isEmpty()) {    // 查询所有录音文件为空
            TrackerProvider.byName("trip_record_v2")
                    .reportMessage("所有录音查询失败", "无录音");
            callback.onEmpty();
            return;
        }
        List<RecordFileInfo> fileInfoList = new ArrayList<>();
        for (int m = 0; m < recordGroupResult.size(); ++m) {
            // Groups still within their expiry are listed, and expired ones are reported and
            // deleted while the loop runs, so a query also prunes storage.
            if (!isExpired(recordGroupResult.get(m))) {
                RecordFileInfo hitcache = new RecordFileInfo();
                hitcache.setFilePath(recordGroupResult.get(m).getOrderIds());
                hitcache.setUploaded(recordGroupResult.get(m).isUploaded());
                // Unlike the per-order queries, the size here comes from the group's stored valid
                // length, not from clipping against an order end time.
                hitcache.setFileSize(recordGroupResult.get(m).getValidRecordLength());
                hitcache.setDuration(remainingSeconds(recordGroupResult.get(m)));
                fileInfoList.add(hitcache);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", recordGroupResult.get(m).getOrderIds());
                TrackerProvider.byName("trip_record_v2")
                        .reportError("所有录音查询失败", "单个录音过期", map);
                deleteRecord(recordGroupResult.get(m).getOrderIds(),null);
            }
        }
        callback.onRecordsLoaded(fileInfoList);
    }

    /**
     * Synchronized so the alias and the context change together; setting the current alias again
     * does nothing, and an unknown alias throws while leaving the previous selection in place.
     */
    public synchronized void setBusinessAlias(@NonNull String businessAlias)
            throws IlegalBusinessAliasException {
        checkBusinessAlias(businessAlias);
        if (!TextUtils.equals(this.businessAlias, businessAlias)) {
            TimeFormatter recordContext = contexts.get(businessAlias);
            if (recordContext == null) {
                throw new RecordContextNotFoundException("No AudioRecordContext was found with"
                        + " the alias named: " + businessAlias);
            }

            DebugLog.info(recordContext.getContext(),
                    recordContext.getDescription());
            DebugLog.debug("setBusinessAlias: change from "
                    + this.businessAlias + " to " + businessAlias);

            this.businessAlias = businessAlias;
            this.recordContext = recordContext;
        }
    }

    /**
     * An empty list fails at once, because uploadRecordsSequentially reads the first element
     * without checking.
     */
    public void uploadRecords(List<RecordSegment> segments, UploadCallback callback) {
        if (segments.isEmpty()) {
            TrackerProvider.byName("trip_record_v2")
                    .reportMessage("录音上传失败", "params is Empty");
            callback.onFailure("params is Empty");
            return;
        }
        uploadRecordsSequentially(segments, callback);

    }

    /**
     * Requires exactly one stored group for the order: none and more than one fail with different
     * reasons, and an expired group is deleted rather than uploaded.
     */
    public void uploadRecord(final RecordSegment segment, final UploadCallback callback) {
        List<RecordGroupResult> recordGroupResults;
        recordGroupResults =
                getRecordsByOrderId(segment.getName());
        if (recordGroupResults == null || recordGroupResults.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", segment.getName());
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音上传失败", "no record to upload", map);
            callback.onFailure("no record to upload");
            return;
        }
        if (recordGroupResults.size() > 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", segment.getName());
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音上传失败",
                            "record num is unCorrect", map);
            callback.onFailure("record num is unCorrect");
            return;
        }
        RecordGroupResult recordGroup = recordGroupResults.get(0);
        if (isExpired(recordGroup)) {
            callback.onFailure("record is overdue");
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", recordGroup.getOrderIds());
            TrackerProvider.byName("trip_record_v2")
                    .reportError("录音上传失败", "record is overdue", map);
            deleteRecord(recordGroup.getOrderIds(), null);
            return;
        }
        // The clip helper trims the group to the segment's end time; when it starts a clip, the
        // upload waits for onClipSuccess.
        AudioClipHelper clipHelper = new AudioClipHelper(contexts, businessAlias);
        final RecordGroupResult group = recordGroup;
        // 返回 false 表示无需裁剪，直接上传
        boolean clipRunning = clipHelper.clip(recordGroup,
                segment.getEndTime(), new AudioClipHelper.ClipCallback() {
                    @Override
                    public void onClipSuccess(RecordResult clipFile) {
                        // The clipped file is added to the group's children and saved before
                        // uploading, so the stored group includes it as well.
                        group.getRecordGroup().add(clipFile);
                        saveRecord(group);
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", clipFile.getOrderId());
                        TrackerProvider.byName("trip_record_v2")
                                .reportEvent("录音裁剪成功", map);
                        startUpload(group, callback);
                    }

                    @Override
                    public void onClipFailed(String reason) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", segment.getName());
                        TrackerProvider.byName("trip_record_v2")
                                .reportError("录音裁剪失败", reason, map);
                        callback.onFailure("clip failed");
                    }
                });
        // A false return means no clip was needed and no callback will come, so the upload starts
        // right away.
        if (!clipRunning) {
            startUpload(group, callback);
        }
    }

    /**
     * Always measured against a fixed seven days, whatever the provider's expiry: a group started
     * two days ago gives (604,800,000 − 172,800,000) / 1000 = 432,000 seconds.
     */
    private long remainingSeconds(RecordGroupResult recordGroup) {
        return ((1000 * 60 * 60 * 24 * 7) - (System.currentTimeMillis()
                - recordGroup.getStartRecordGroupTime())) / 1000;
    }

    /**
     * Uploads one segment at a time by recursing from each success callback; it removes the head
     * of the caller's own list, so the list shrinks as uploads finish, and the first failure ends
     * the chain with the rest left in it.
     */
    private void uploadRecordsSequentially(final List<RecordSegment> params,
                                           final UploadCallback callback) {
        uploadRecord(params.get(0), new UploadCallback() {
            @Override
            public void onFailure(String reason) {
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", params.get(0).getName());
                TrackerProvider.byName("trip_record_v2")
                        .reportError("多订单录音上传失败", reason, map);

                // The caller gets one generic failure reason, while the tracked error keeps the
                // real reason and the failing order.
                callback.onFailure("carpool uploaded failed");
            }

            @Override
            public void onSuccess() {
                params.remove(0);
                if (params.isEmpty()) {
                    callback.onSuccess();
                } else {
                    uploadRecordsSequentially(params, callback);
                }
            }
        });
    }

    /**
     * Read-through helpers into AudioRecordDao; like the rest, they depend on setBusinessAlias
     * having set recordContext.
     */
    public List<RecordGroupResult> getAllRecords() {
        return AudioRecordDao.getAllRecords(recordContext.getContext());
    }

    public List<RecordGroupResult> getRecordsByOrderId(String orderId) {
        return AudioRecordDao.getRecordsByOrderId(recordContext.getContext(), orderId);
    }

    public void saveRecord(RecordGroupResult recordGroup) {
        AudioRecordDao.saveRecord(recordContext.getContext(), recordGroup);
    }

    /**
     * Upload outcome; for several segments, success arrives only once all of them have uploaded.
     */
    public interface UploadCallback {
        void onSuccess();

        void onFailure(String reason);
    }


    /**
     * Delete outcome; deleteRecord may be given null in place of this callback.
     */
    public interface DeleteCallback {
        void onSuccess();

        void onFailure(String reason);
    }

    /**
     * Query outcome: onEmpty covers missing, expired and inconsistent records alike, so callers
     * cannot tell those cases apart.
     */
    public interface QueryCallback {
        void onRecordsLoaded(List<RecordFileInfo> list);

        void onEmpty();
    }
}
