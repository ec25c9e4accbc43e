/*
 * Wraps one InitJob and resolves its scheduling settings, preferring values read from the
 * manager's remote config at construction and falling back to the job's own defaults when a key is
 * absent. InitJobManager builds one item per discovered job and uses these getters when filtering,
 * sorting and dispatching.
 */
package app.startup3;

import android.text.TextUtils;

import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.init.InitTime;

import experiment.ConfigParams;

import com.didichuxing.driver.sdk.ApplicationHost;

import org.json.JSONException;

class InitJobItem {
    private InitJob job;
    private InitTime time;
    private InitThread thread;
    private Integer configIndex;
    private Boolean multiProcess;
    private Boolean delayed;
    private Integer cachedIndex;

    public InitJobItem(InitJob job) {
        this.job = job;
        ConfigParams config = InitJobManager.getInstance().getConfig();
        if (config != null) {
            time = InitTime.getInitTime(config.getString(job.getName() + "_init_time", "").trim());
            thread = InitThread.getInitThread(config.getString(job.getName() + "_init_thread", "").trim());
            // Config keys are the job name plus a suffix, e.g. Network_init_index; -1, the
            // default, means not set, so a config cannot force index -1.
            int index = config.getInt(job.getName() + "_init_index", -1);
            if (index != -1) {
                this.configIndex = index;
            }
            String multiProcess = config.getString(job.getName() + "_multi_process", "").trim();
            // Empty or missing text leaves the override null; any text other than "true" (any
            // case) parses to false.
            if (!TextUtils.isEmpty(multiProcess)) {
                this.multiProcess = Boolean.parseBoolean(multiProcess);
            }
            String delay = config.getString(job.getName() + "_delay", "").trim();
            if (!TextUtils.isEmpty(delay)) {
                this.delayed = Boolean.parseBoolean(delay);
            }
        }
    }

    public boolean isDelayed() {
        if (delayed != null) {
            return delayed;
        }
        return job.isDelayed();
    }

    /**
     * A config index wins; otherwise the position in InitJobRegistry.JOB_NAMES is used and cached
     * after the first lookup. E.g. Network gives 9, while a name not listed gives -1 and sorts
     * ahead of every listed job.
     */
    public int getIndex() {
        if (configIndex != null) {
            return configIndex;
        }
        if (cachedIndex != null) {
            return cachedIndex;
        }
        int index = InitJobRegistry.indexOfName(job.getName());
        cachedIndex = index;
        return index;
    }

    public InitThread getThread() {
        if (thread != null) {
            return thread;
        }
        return job.getThread();
    }

    public InitTime getTime() {
        if (time != null) {
            return time;
        }
        return job.getTime();
    }

    public boolean isMultiProcess() {
        if (multiProcess != null) {
            return multiProcess;
        }
        return job.isMultiProcess();
    }

    public String getName() {
        return job.getName();
    }

    public void init(ApplicationHost sdk) throws JSONException {
        job.init(sdk);
    }
}
