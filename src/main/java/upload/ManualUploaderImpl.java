/*
 * Uploads the recordings of one batch one after another and reports the outcome to a listener on
 * the main thread. start stores the batch, resets the index and queues the first record. Each
 * queued record runs as an UploadTask on a single worker thread. The task picks the record context
 * by alias, fills in the upload URL and token, and sends the file either through the context's
 * business service or through a cached RPC service, chosen by client type. An RPC response with
 * errno 0 moves on through uploadNext, while other results and local checks go to handleFailure,
 * which skips to the next record, re-queues the same record after refreshing its token or business
 * id, or reports failure; uploadNext advances the shared index and ends with onComplete or
 * onCancelled.
 */
package upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.util.StringHasher;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import batch.UploadBatch;
import record.AbstractRecordContext;
import record.RecordContext;
import registry.AutoRegistered;
import service.BusinessUploadService;
import service.UploadService;
import util.LoginInfo;
import util.PassPointConverter;

/**
 * Per-batch state (batch, records, index) is replaced by each start call, while the RPC service
 * cache and the retry limit last for the whole instance.
 */
public class ManualUploaderImpl implements EventParamsFactory {
    /**
     * Every listener callback is posted through this main-looper handler, so the listener runs on
     * the main thread whatever thread detected the failure or completion.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AbstractRecordContext> contexts;
    private String defaultAlias;
    /**
     * A single worker thread, so queued UploadTasks run strictly one after another in the order
     * they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "audio-recorder-manual-uploader");
        }
    });
    /**
     * Position in records of the record being uploaded; start sets it to 0 and uploadNext
     * increments it before reading the next entry.
     */
    private int index;
    private ResourceManagerCompanion listener;
    private UploadBatch batch;
    private List<RecordResult> records;
    /**
     * Highest retry count at which a failed record may still be re-queued; the constructor
     * replaces the default 6 with the default context's positive max retry count.
     */
    private int retryLimit = 6;
    /**
     * Cache of RPC upload services keyed by the hash of their upload URL, so records that share a
     * URL reuse one service; it is only touched under getUploadService's lock.
     */
    private final Map<String, UploadService> uploadServices;
    // When set, the remaining records are not uploaded and the listener is told so instead.
    private boolean isWorking = false;

    /**
     * Keeps the caller's context map itself rather than a copy, so contexts added or replaced
     * later are seen by every lookup; str is the alias used for records that have none of their
     * own.
     */
    public ManualUploaderImpl(Map<String, AbstractRecordContext> map, String str) {
        this.contexts = map;
        this.defaultAlias = str;
        this.uploadServices = new HashMap<>(3);
        RecordContext defaultContext = map.get(str);
        if (defaultContext != null) {
            // A zero or negative configured maximum falls back to 6, and a missing default context
            // leaves the field at 6 as well.
            this.retryLimit = defaultContext.getMaxRetryCount() > 0 ? defaultContext.getMaxRetryCount() : 6;
        }
    }

    /**
     * URL-encodes a query value as UTF-8, e.g. "a b+c" becomes "a+b%2Bc"; if the charset were
     * rejected, the error is logged and the raw value is returned so the request can still be
     * built.
     */
    private static String encodeParam(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            PassPointConverter.error("ManualUploaderImpl -> Failed to urlEncode audio upload params. val = " + str, e);
            return str;
        }
    }

    /**
     * Sends a driver recording through the RPC service; any response goes to onUploadResponse, and
     * an IOException goes to onUploadFailure, which maps it to code 8.
     */
    private void uploadDriverByService(@NonNull UploadService service, final RecordResult recordResult, File file, String startTime, String endTime, String encryptKey) {
        service.uploadDriverAudio(recordResult.getToken(), recordResult.getOrderId(), recordResult.getRecordId(), file, recordResult.getFileSize(), recordResult.getVoiceLength(), recordResult.getStartTimestamp(), recordResult.getEndTimestamp(), startTime, endTime, recordResult.getCaller(), recordResult.getBusinessId(), recordResult.getExtraInfo(), encryptKey, new RpcCallbacks.ResponseCallback<UploadResponse>() {
            public void onSuccess(UploadResponse uploadResponse) {
                ManualUploaderImpl.this.onUploadResponse(uploadResponse, recordResult);
            }

            public void onFailure(IOException iOException) {
                ManualUploaderImpl.this.onUploadFailure(recordResult, iOException);
            }
        });
    }

    /**
     * Builds the driver request URL by appending the record's fields as query parameters to its
     * upload URL, and passes the file plus caller, business id and extra info as a separate
     * parameter map to the business service.
     */
    private void uploadDriverByBusiness(BusinessUploadService businessService, RecordResult recordResult, File file, String startTime, String endTime, String encryptKey) {
        BusinessUploadService.Callback callback = new BusinessUploadService.Callback() {
        };
        String encodeParam = encodeParam(encryptKey);
        String url = recordResult.getUploadUrl();
        StringBuilder builder = new StringBuilder(url);
        // The separator depends on whether the URL already has a query: a URL ending in "/up"
        // becomes "/up?ticket=...", while "/up?x=1" becomes "/up?x=1&ticket=...".
        builder.append(url.lastIndexOf("?") != -1 ? "&" : "?");
        builder.append("ticket").append("=").append(recordResult.getToken());
        builder.append("&").append("oids").append("=").append(recordResult.getOrderId());
        builder.append("&").append("file_size").append("=").append(recordResult.getFileSize());
        builder.append("&").append("voice_length").append("=").append(recordResult.getVoiceLength());
        builder.append("&").append("start_timestamp").append("=").append(recordResult.getStartTimestamp());
        builder.append("&").append("end_timestamp").append("=").append(recordResult.getEndTimestamp());
        builder.append("&").append("start_time").append("=").append(startTime);
        builder.append("&").append("end_time").append("=").append(endTime);
        // Only the encrypt key is URL-encoded; every other value is appended as it is.
        builder.append("&").append("encrypt_key").append("=").append(encodeParam);
        String requestUrl = builder.toString();
        HashMap<String, Object> hashMap = new HashMap<>(5);
        hashMap.put("voice_file", file);
        hashMap.put("caller", recordResult.getCaller());
        hashMap.put("business_id", recordResult.getBusinessId());
        hashMap.put("extra_info", recordResult.getExtraInfo());
        businessService.upload(requestUrl, hashMap, callback);
    }

    /**
     * Returns the cached RPC service for an upload URL, creating and caching one on first use. An
     * empty URL or an exception during creation yields null, which UploadTask turns into code 5.
     * Synchronized so two callers cannot create separate services for the same key.
     */
    private synchronized UploadService getUploadService(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String key = StringHasher.hash(str);
        UploadService service = this.uploadServices.get(key);
        if (service == null) {
            try {
                service = new RpcServiceFactory(context).create(UploadService.class, str);
                this.uploadServices.put(key, service);
            } catch (Exception e) {
                // A failed creation is not cached, so the next record with this URL tries to
                // create the service again.
                PassPointConverter.error("ManualUploaderImpl -> Failed to create uploadService for url: " + str, e);
            }
        }
        return service;
    }

    /**
     * Copies the current token from the record's context onto the record and returns true only
     * when that changed something. The record's user id must be non-empty and equal to the
     * context's, and the context token must be non-empty and differ from the record's. Called only
     * after errors 580000 or 580002.
     */
    private boolean refreshToken(RecordResult recordResult) {
        String str;
        if (!LoginInfo.isEmpty(recordResult.getAlias())) {
            str = recordResult.getAlias();
        } else {
            str = this.defaultAlias;
        }
        RecordContext context = this.contexts.get(str);
        if (context == null) {
            return false;
        }
        if (!TextUtils.isEmpty(recordResult.getUserId()) && TextUtils.equals(recordResult.getUserId(), context.getUserId()) && !TextUtils.isEmpty(context.getToken()) && !TextUtils.equals(recordResult.getToken(), context.getToken())) {
            recordResult.setToken(context.getToken());
            return true;
        }
        return false;
    }

    /**
     * The business-id counterpart of refreshToken. It returns true only when the context user id
     * is non-empty and equal to the record's, and the context business id is non-empty and
     * different; in that case the record takes the context's business id.
     */
    private boolean refreshBizId(RecordResult recordResult) {
        String str;
        if (!LoginInfo.isEmpty(recordResult.getAlias())) {
            str = recordResult.getAlias();
        } else {
            str = this.defaultAlias;
        }
        RecordContext context = this.contexts.get(str);
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(context.getUserId()) || !TextUtils.equals(recordResult.getUserId(), context.getUserId()) || TextUtils.isEmpty(context.getBusinessId()) || TextUtils.equals(recordResult.getBusinessId(), context.getBusinessId())) {
            return false;
        }
        recordResult.setBusinessId(context.getBusinessId());
        return true;
    }

    /**
     * Classifies an RPC response: null becomes local code 7, a non-zero errno goes on shifted
     * (errno 580000 arrives at handleFailure as 580100), and errno 0 counts as success and moves
     * to the next record.
     */
    private void onUploadResponse(UploadResponse uploadResponse, RecordResult recordResult) {
        if (uploadResponse == null) {
            handleFailure(recordResult, 7, null);
        } else if (uploadResponse.errno != 0) {
            // server error numbers are offset by 100 to tell them from local codes
            handleFailure(recordResult, uploadResponse.errno + 100, null);
        } else {
            uploadNext(recordResult);
        }
    }

    /**
     * Every transport failure shares code 8 whatever the exception; the exception itself is kept
     * only for the log and the listener.
     */
    private void onUploadFailure(RecordResult recordResult, IOException iOException) {
        handleFailure(recordResult, 8, iOException);
    }

    /**
     * Passenger counterpart of uploadDriverByService; it also sends the record's language and
     * routes results the same way.
     */
    private void uploadPassengerByService(UploadService service, final RecordResult recordResult, File file, String startTime, String endTime, String encryptKey) {
        service.uploadPassengerAudio(recordResult.getToken(), recordResult.getOrderId(), recordResult.getRecordId(), file, recordResult.getFileSize(), recordResult.getVoiceLength(), recordResult.getStartTimestamp(), recordResult.getEndTimestamp(), startTime, endTime, recordResult.getLang(), recordResult.getCaller(), recordResult.getBusinessId(), recordResult.getExtraInfo(), encryptKey, new RpcCallbacks.ResponseCallback<UploadResponse>() {
            public void onSuccess(UploadResponse uploadResponse) {
                ManualUploaderImpl.this.onUploadResponse(uploadResponse, recordResult);
            }

            public void onFailure(IOException iOException) {
                ManualUploaderImpl.this.onUploadFailure(recordResult, iOException);
            }
        });
    }

    /**
     * Passenger counterpart of uploadDriverByBusiness: the token and order id go under the names
     * token and oid instead of ticket and oids, and lang is appended last.
     */
    private void uploadPassengerByBusiness(BusinessUploadService businessService, RecordResult recordResult, File file, String startTime, String endTime, String encryptKey) {
        BusinessUploadService.Callback callback = new BusinessUploadService.Callback() {
        };
        String encodeParam = encodeParam(encryptKey);
        String url = recordResult.getUploadUrl();
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.lastIndexOf("?") != -1 ? "&" : "?");
        builder.append("token").append("=").append(recordResult.getToken());
        builder.append("&").append("oid").append("=").append(recordResult.getOrderId());
        builder.append("&").append("file_size").append("=").append(recordResult.getFileSize());
        builder.append("&").append("voice_length").append("=").append(recordResult.getVoiceLength());
        builder.append("&").append("start_timestamp").append("=").append(recordResult.getStartTimestamp());
        builder.append("&").append("end_timestamp").append("=").append(recordResult.getEndTimestamp());
        builder.append("&").append("start_time").append("=").append(startTime);
        builder.append("&").append("end_time").append("=").append(endTime);
        builder.append("&").append("encrypt_key").append("=").append(encodeParam);
        builder.append("&").append("lang").append("=").append(recordResult.getLang());
        String requestUrl = builder.toString();
        HashMap<String, Object> hashMap = new HashMap<>(5);
        hashMap.put("voice_file", file);
        hashMap.put("caller", recordResult.getCaller());
        hashMap.put("business_id", recordResult.getBusinessId());
        hashMap.put("extra_info", recordResult.getExtraInfo());
        businessService.upload(requestUrl, hashMap, callback);
    }

    /**
     * Central failure path for every local and server code. The retry count is raised first, so
     * the limit check below counts this attempt. Codes 6 and 11 move on to the next record. 580000
     * and 580002 re-queue the same record when it is within the limit and its token or business id
     * could be refreshed. Every other case, including 7 and 8, ends with onFailure carrying the
     * code as received, e.g. 580100 rather than 580000.
     */
    private void handleFailure(RecordResult recordResult, final int code, final Throwable th) {
        recordResult.setRetryCount(recordResult.getRetryCount() + 1);
        // Worked case: 580100 gives isServerErr true and errCode 580000, while the local codes
        // used here all stay below 100. Because the shift is removed before the checks, a server
        // errno equal to a local code such as 6 or 11 takes the same branch as that local code.
        boolean isServerErr = code > 100;
        int errCode = isServerErr ? code - 100 : code;
        PassPointConverter.info("ManualUploaderImpl -> ", "failed to manual upload audio: ", recordResult.toString(), ", isServerErr = " + isServerErr,
                ", errCode = " + errCode, ", exception = ", th == null ? "null" : th.toString());
        if (errCode != 6) {
            if (errCode != 7 && errCode != 8) {
                // An empty recording (code 11) is skipped rather than reported.
                if (errCode == 11) {
                    uploadNext(recordResult);
                    return;
                }
                // Any code other than 6, 7, 8, 11, 580000 and 580002 is reported at once, without
                // looking at the retry count.
                if (errCode != 580000 && errCode != 580002) {
                    if (this.listener != null) {
                        mainHandler.post(new Runnable() {
                            public void run() {
                                // The listener is read again inside the runnable because
                                // setListener may have replaced or cleared it before the main
                                // thread runs this.
                                if (ManualUploaderImpl.this.listener != null) {
                                    ManualUploaderImpl.this.listener.onFailure(ManualUploaderImpl.this.batch, code, th);
                                }
                            }
                        });
                    }
                    return;
                }
            }
            // Example with the default limit of 6 for a record starting at 0: the first failure
            // makes the count 1 and the sixth makes it 6, both still eligible, while the seventh
            // makes it 7 and falls through to onFailure.
            if (recordResult.getRetryCount() <= this.retryLimit) {
                // For 7 and 8 the first part is true, so they report failure here as well. For
                // 580000 and 580002 the token is tried first, and the business id only if the
                // token did not change.
                if ((580000 != errCode && 580002 != errCode) || (!refreshToken(recordResult) && !refreshBizId(recordResult))) {
                    if (this.listener != null) {
                        mainHandler.post(new Runnable() {
                            public void run() {
                                if (ManualUploaderImpl.this.listener != null) {
                                    ManualUploaderImpl.this.listener.onFailure(ManualUploaderImpl.this.batch, code, th);
                                }
                            }
                        });
                    }
                    return;
                }
                PassPointConverter.info("ManualUploaderImpl -> ", "token or bizId refreshed.");
                // Re-queues the same record without moving the index, so the next attempt uses the
                // refreshed value.
                uploadRecord(recordResult);
                return;
            }
            if (this.listener != null) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (ManualUploaderImpl.this.listener != null) {
                            ManualUploaderImpl.this.listener.onFailure(ManualUploaderImpl.this.batch, code, th);
                        }
                    }
                });
            }
            return;
        }
        uploadNext(recordResult);
    }

    private void uploadNext(RecordResult recordResult) {
        int next = this.index + 1;
        this.index = next;
        // The index is incremented before the bounds check, so after the last record it ends equal
        // to records.size(); for example, with three records, index 2 becomes 3 and onComplete is
        // posted with the batch.
        if (next < this.records.size()) {
            if (!this.isWorking) {
                uploadRecord(this.records.get(this.index));
            } else if (this.listener != null) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (ManualUploaderImpl.this.listener != null) {
                            ManualUploaderImpl.this.listener.onCancelled();
                        }
                    }
                });
            }
        } else if (this.listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (ManualUploaderImpl.this.listener != null) {
                        ManualUploaderImpl.this.listener.onComplete(ManualUploaderImpl.this.batch);
                    }
                }
            });
        }
    }

    /**
     * Every upload, whether first, next or retried, goes through the single worker thread.
     */
    private void uploadRecord(@NonNull RecordResult recordResult) {
        this.executor.execute(new UploadTask(recordResult));
    }

    /**
     * Runs one upload attempt for a record. Each early check reports a local code to
     * handleFailure, and the send itself happens through one of the four upload methods, chosen by
     * client type and by whether the context has a business service.
     */
    private class UploadTask implements Runnable {
        private RecordResult record;

        UploadTask(RecordResult recordResult) {
            this.record = recordResult;
        }

        public void run() {
            String recordAlias;
            RecordResult recordResult = this.record;
            // Records without their own alias use the constructor's default alias, the same rule
            // that refreshToken and refreshBizId follow.
            if (!LoginInfo.isEmpty(recordResult.getAlias())) {
                recordAlias = recordResult.getAlias();
            } else {
                recordAlias = ManualUploaderImpl.this.defaultAlias;
            }
            RecordContext context = ManualUploaderImpl.this.contexts.get(recordAlias);
            if (context == null) {
                // Code 20 is none of the codes handleFailure retries or skips, so a missing
                // context ends in onFailure.
                ManualUploaderImpl.this.handleFailure(recordResult, 20, new IllegalAccessException("Failed to load record context, which's alias is " + recordAlias));
                return;
            }
            // The record's own upload URL wins. The context's URL is copied onto the record only
            // when the record has none, and code 4 is reported when neither has one.
            if (TextUtils.isEmpty(recordResult.getUploadUrl())) {
                if (TextUtils.isEmpty(context.getUploadUrl())) {
                    ManualUploaderImpl.this.handleFailure(recordResult, 4, null);
                    return;
                }
                recordResult.setUploadUrl(context.getUploadUrl());
            }
            // A non-empty context token replaces a different record token before sending, so a
            // record saved under an older token goes out with the current one.
            if (!TextUtils.isEmpty(context.getToken()) && !recordResult.getToken().equals(context.getToken())) {
                recordResult.setToken(context.getToken());
            }
            // A recording with zero voice length and at most 6 bytes counts as empty (code 11,
            // skipped); a record already marked uploaded gets code 6 and is skipped as well.
            if (recordResult.getVoiceLength() == 0 && recordResult.getFileSize() <= 6) {
                ManualUploaderImpl.this.handleFailure(recordResult, 11, null);
            } else if (recordResult.isUploaded()) {
                ManualUploaderImpl.this.handleFailure(recordResult, 6, null);
            } else {
                // The shared DATE_FORMAT turns the millisecond timestamps into the start and end
                // time strings, which are sent alongside the raw timestamps.
                SimpleDateFormat simpleDateFormat = EventParamsFactory.DATE_FORMAT;
                String startTime = simpleDateFormat.format(Long.valueOf(recordResult.getStartTimestamp()));
                String endTime = simpleDateFormat.format(Long.valueOf(recordResult.getEndTimestamp()));
                PassPointConverter.info("ManualUploaderImpl -> ", "start upload audio: ", recordResult.toString());
                BusinessUploadService businessService = context.getBusinessUploadService();
                // The alias from the context class's AutoRegistered annotation and the values read
                // below serve only the debug log line.
                String alias = ((AutoRegistered) context.getClass().getAnnotation(AutoRegistered.class)).alias();
                int clientType = context.getClientType();
                String businessId = context.getBusinessId();
                String caller = context.getCaller();
                String userId = context.getUserId();
                String userPhone = context.getUserPhone();
                File file = new File(recordResult.getFilePath());
                PassPointConverter.debug("record context -> alias= " + alias + ", clientType= " + clientType + ", businessId = " + businessId + ", caller = " + caller + ", userId = " + userId + ", userPhone = " + userPhone);
                // 5 when no upload service is available, 1 for any other failure
                int errCode = 1;
                try {
                    // Client type 1 uses the driver upload methods and 2 the passenger ones; in
                    // both cases a business service on the context is used in preference to the
                    // RPC service.
                    if (recordResult.getClientType() != 1) {
                        if (recordResult.getClientType() == 2) {
                            if (businessService != null) {
                                PassPointConverter.debug("passenger upload by business service");
                                ManualUploaderImpl.this.uploadPassengerByBusiness(businessService, recordResult, file, startTime, endTime, recordResult.getEncryptKey());
                                return;
                            }
                            PassPointConverter.debug("passenger upload by inner service");
                            UploadService uploadService = ManualUploaderImpl.this.getUploadService(context.getContext(), recordResult.getUploadUrl());
                            if (uploadService == null) {
                                errCode = 5;
                                // The exception only jumps to the catch below, so that
                                // handleFailure receives code 5.
                                throw new IllegalArgumentException();
                            }
                            ManualUploaderImpl.this.uploadPassengerByService(uploadService, recordResult, file, startTime, endTime, recordResult.getEncryptKey());
                            return;
                        }
                    } else if (businessService != null) {
                        PassPointConverter.debug("driver upload by business service");
                        ManualUploaderImpl.this.uploadDriverByBusiness(businessService, recordResult, file, startTime, endTime, recordResult.getEncryptKey());
                        return;
                    } else {
                        PassPointConverter.debug("driver upload by inner service");
                        UploadService uploadService2 = ManualUploaderImpl.this.getUploadService(context.getContext(), recordResult.getUploadUrl());
                        if (uploadService2 != null) {
                            ManualUploaderImpl.this.uploadDriverByService(uploadService2, recordResult, file, startTime, endTime, recordResult.getEncryptKey());
                            return;
                        }
                        errCode = 5;
                        throw new IllegalArgumentException();
                    }
                    // Any other client type only logs here: no failure code is reported and no
                    // next record is queued from this task.
                    PassPointConverter.debug("upload ignored for unknown client type : " + recordResult.getClientType());
                } catch (Exception e) {
                    ManualUploaderImpl.this.handleFailure(recordResult, errCode, e);
                }
            }
        }
    }

    /**
     * Replaces the batch, records and index, then queues the first record; an empty batch queues
     * nothing and posts no listener callback.
     */
    public void start(@NonNull UploadBatch uploadBatch) {
        this.batch = uploadBatch;
        this.records = uploadBatch.getRecords();
        this.index = 0;
        if (!this.records.isEmpty()) {
            uploadRecord(this.records.get(this.index));
        }
    }

    /**
     * Can be called at any time: callbacks already posted read the field when they run, so a null
     * listener silences them.
     */
    public void setListener(ResourceManagerCompanion resourceManagerCompanion) {
        this.listener = resourceManagerCompanion;
    }
}
