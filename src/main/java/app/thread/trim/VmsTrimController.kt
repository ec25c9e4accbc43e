/*
 * Turns on native memory-trimming hooks when the gd_vms_trim experiment is hit. The config flags
 * th and wvh choose a thread stack shrink hook and a WebView pre-allocation hook, each added only
 * on a 32-bit primary ABI, and commitHooks then applies whatever was added.
 */
package app.thread.trim

import android.os.Build
import com.tencent.matrix.hook.HookManager
import com.tencent.matrix.hook.memory.WVPreAllocHook
import com.tencent.matrix.hook.pthread.PthreadHook
import experiment.ExperimentManager
import org.json.JSONArray

/**
 * 应用虚拟内存裁剪配置（灰度 gd_vms_trim）。
 */
object VmsTrimController {
    @JvmStatic
    fun applyTrimConfig() {
        val trimExp = ExperimentManager.getExperiment("gd_vms_trim")
        if (trimExp.isHit()) {
            val trimConfig = trimExp.getConfigParams() ?: return
            val stackShrinkEnabled = trimConfig.getInt("th", 0)
            if (isEnabledFlag(stackShrinkEnabled) && !isSupported64BitAbi()) {
                try {
                    val config = PthreadHook.ThreadStackShrinkConfig().setEnabled(true)
                    // is holds a JSON array string of creator so patterns to ignore, and each
                    // element is cast to String. A parse or cast failure lands in the catch, so
                    // the stack shrink hook is skipped while the WebView hook can still be added.
                    val ignoreSoJson = trimConfig.getString("is", "")
                    if (!ignoreSoJson.isNullOrEmpty()) {
                        val ignoreSoJsonArray = JSONArray(ignoreSoJson)
                        val ignoreSoJsonArrayLength = ignoreSoJsonArray.length()
                        for (index in 0 until ignoreSoJsonArrayLength) {
                            config.addIgnoreCreatorSoPatterns(ignoreSoJsonArray.get(index) as String)
                        }
                    }
                    HookManager.INSTANCE.addHook(PthreadHook.INSTANCE.setThreadStackShrinkConfig(config))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            val enableWebViewShrink = trimConfig.getInt("wvh", 0)
            if (isEnabledFlag(enableWebViewShrink) && !isSupported64BitAbi()) {
                HookManager.INSTANCE.addHook(WVPreAllocHook.INSTANCE)
            }

            // Runs whenever the experiment is hit, even if neither flag added a hook.
            try {
                HookManager.INSTANCE.commitHooks()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun isSupported64BitAbi(): Boolean {
        val cpuAbi = Build.CPU_ABI
        return "arm64-v8a".equals(cpuAbi, ignoreCase = true)
                || "x86_64".equals(cpuAbi, ignoreCase = true)
                || "mips64".equals(cpuAbi, ignoreCase = true)
    }

    /**
     * Only exactly 1 enables a hook; the 0 default for an absent key, or any other number, leaves
     * it off.
     */
    private fun isEnabledFlag(stackShrinkEnabled: Int) = 1 == stackShrinkEnabled
}
