/*
 * Runs a subclass's upload on the shared task executor only when the configured interval has
 * passed since the last stored upload time. scheduleUpload queues uploadIfDue, which takes this
 * object's lock and asks isUploadDue to compare now with the time kept in MMKV under the
 * subclass's key. A due upload calls onUploadStart, upload and onUploadFinished in that order. The
 * end time is stored between upload and onUploadFinished.
 */
package app.callback2

import app.apm.ExecutorManager
import app.apm.TrackingParams
import app.monitor2.ApmCollector

import com.tencent.mmkv.MMKV

abstract class PeriodicUploadTask(private val config: TrackingParams) {


    /**
     * Checked before taking the lock, so a call arriving during another upload returns at once
     * instead of waiting and running a second upload after it. It is reset in finally, so a
     * throwing hook does not block later runs.
     */
    private var uploadRunning = false


    private fun uploadIfDue() {
        if (uploadRunning) {
            return
        }
        synchronized(this) {
            val currentTimerStart = System.currentTimeMillis()
            // Example: interval 3600000, stored 1000, now 3601500 gives a difference of 3600500,
            // which is more than the interval, so the upload is due.
            if (isUploadDue(currentTimerStart)) {
                uploadRunning = true
                try {
                    onUploadStart()
                    upload()
                    val currentTimerEnd = System.currentTimeMillis()
                    // Reached only if upload returns normally, so a failed upload leaves the old
                    // time in place and the next schedule tries again.
                    saveLastUploadTime(currentTimerEnd)
                    onUploadFinished(currentTimerStart, currentTimerEnd)
                } finally {
                    uploadRunning = false
                }
            }
        }
    }

    /**
     * Returns false when the key is null or the interval is not positive. A missing stored time
     * (-1) or a non-positive one always counts as due.
     */
    private fun isUploadDue(currentTimerStart: Long): Boolean {
        var uploadDue = false
        getStorageKey()?.let {
            val expireTime = config.getExpireTime()
            if (expireTime <= 0) {
                ApmCollector.logApmInfo("skip upload for interval unset")
                return false
            }
            val lastUploadTimer = MMKV.defaultMMKV().getLong(it, -1)
            if (lastUploadTimer <= 0 || currentTimerStart - lastUploadTimer > expireTime) {
                uploadDue = true
            }
            if (!uploadDue) {
                ApmCollector.logApmInfo("skip upload for time invalid")
            }
        }
        return uploadDue
    }

    private fun saveLastUploadTime(currentTimerStart: Long) {
        getStorageKey()?.let {
            MMKV.defaultMMKV().putLong(it, currentTimerStart)
        }
    }


    protected abstract fun onUploadFinished(startTime: Long, endTime: Long);


    /**
     * 执行上传任务
     */
    protected abstract fun upload()


    /**
     * 上传任务执行开始时回调
     */
    protected abstract fun onUploadStart()


    /**
     * 上次任务结束的时间戳将被存储到指定key中
     */
    protected abstract fun getStorageKey(): String?


    /**
     * 在任务线程池中发起上传任务
     */
    fun scheduleUpload() {
        val taskExecutor = ExecutorManager.instance.taskExecutor
        // Exceptions from any hook are logged here and are not passed to the caller.
        taskExecutor.execute {
            try {
                uploadIfDue()
            } catch (e: Exception) {
                ApmCollector.logException(e)
            }
        }
    }

}
