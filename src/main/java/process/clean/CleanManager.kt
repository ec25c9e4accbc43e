/*
 * Runs a one-time clean flow for the main process, controlled by a boolean flag in
 * SafePreferences. init must run first: it resolves the current process name, opens the
 * preferences and derives the socket name. shouldClean is true only in the main process while the
 * flag is set. startCleanActivity launches CleanActivity and then blocks in waitForClean, which
 * reads one command byte per local-socket connection until it gets 3 or 4. It then clears the flag
 * and kills the process.
 */
package process.clean

import android.app.ActivityManager
import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import com.didi.dynamic.manager.clean.CleanActivity
import java.io.DataInputStream
import preference.SafePreferences

object CleanManager {
    /**
     * These four fields are assigned only by init; reading them earlier throws.
     */
    private lateinit var currentProcessName: String
    private lateinit var sp: SharedPreferences
    private lateinit var socketAddress: String
    private lateinit var config: Config

    data class Config(
        val context: Context?,
        val mainProcessName: String,
        val preferenceName: String?,
        val preferenceKeyName: String?
    )

    /**
     * Logs at INFO priority whatever the name says; when e is non-null its stack trace is appended
     * after a newline.
     */
    private fun logError(msg: String, e: Throwable?) {
        Log.println(Log.INFO, "CleanManager", if (e != null) "$msg\n${Log.getStackTraceString(e)}" else msg)
    }

    private fun killProcess() {
        logError("killProcess", null)
        Process.killProcess(Process.myPid())
    }

    /**
     * Tries three sources in turn: Application.getProcessName on API 28+, a reflective call to
     * ActivityThread.currentProcessName below that, and finally a scan of running processes for
     * this pid. Returns null if all three fail; their exceptions are swallowed.
     */
    fun getProcessName(context: Context): String? {
        // 尝试获取进程名称
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                val clazz = ActivityThread::class.java
                val method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
                method.invoke(null) as String
            } catch (e: Exception) {
                null
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        try {
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (processInfo in am.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            // 获取失败时返回 null
        }

        return null
    }

    @Synchronized
    fun init(conf: Config) {
        // Only the first successful call takes effect; @Synchronized makes concurrent first calls
        // run one at a time.
        if (::config.isInitialized) return
        logError("init conf:$conf", null)
        val context = conf.context
        val mainProcessName = conf.mainProcessName
        // Null names fall back to "cleanData" and "need_clean".
        val preferenceName = if (conf.preferenceName != null) conf.preferenceName else "cleanData"
        val preferenceKeyName = if (conf.preferenceKeyName != null) conf.preferenceKeyName else "need_clean"
        // Throws if context is null or the process name can't be resolved, before config is set,
        // so a later call can try again.
        currentProcessName = getProcessName(context!!)!!
        sp = SafePreferences.of(context, preferenceName, Context.MODE_PRIVATE)
        // For example, mainProcessName "com.example" gives the socket name "com.example:Clean".
        socketAddress = "$mainProcessName:Clean"
        // The stored copy has the defaulted, non-null preference names.
        config = conf.copy(
            context = context,
            mainProcessName = mainProcessName,
            preferenceName = preferenceName,
            preferenceKeyName = preferenceKeyName
        )
    }

    internal val isCleanNeeded: Boolean
        get() {
            check(::config.isInitialized) { "Not initial" }
            // A missing key reads as false.
            return sp.getBoolean(config.preferenceKeyName, false)
        }

    internal fun shouldClean(): Boolean {
        check(::config.isInitialized) { "Not initial" }
        return currentProcessName == config.mainProcessName && isCleanNeeded
    }

    internal fun clearPrivacySigned() {
        // commit writes synchronously, so the cleared flag is saved before killProcess ends the
        // process.
        sp.edit().putBoolean(config.preferenceKeyName, false).commit()
        logError("markPrivacySignedfalse", null)
    }

    internal fun startCleanActivity() {
        logError("begin fixing！！！", null)
        // With a null context the activity is skipped, but waitForClean still blocks.
        val cleanIntent = Intent(config.context, CleanActivity::class.java)
        // NEW_TASK is required because the context may be an Application and not an Activity.
        cleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (config.context != null) {
            config.context!!.startActivity(cleanIntent)
        }

        waitForClean()
    }

    internal fun waitForClean() {
        check(::config.isInitialized) { "Not initial" }
        logError("waitForCleand", null)
        // Lets socket I/O on this thread pass StrictMode; the old policy is restored at the end.
        val oldPolicy: StrictMode.ThreadPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().permitNetwork().build()
        )

        var s: LocalServerSocket? = null
        var accept: LocalSocket? = null
        var stream: DataInputStream? = null
        try {
            // Binds an abstract-namespace name, and the constructor throws if that name is already
            // bound, which goes to the catch.
            s = LocalServerSocket(socketAddress)
            logError("wait for socket accept", null)
            var cmd: Int
            while (true) {
                stream?.close()
                accept?.close()
                accept = s.accept()
                stream = DataInputStream(accept!!.getInputStream())
                // Earlier streams and sockets are closed before the next accept; the last
                // connection's are closed in finally.
                cmd = stream!!.readByte().toInt()
                // Each connection carries one byte: 1 or any unlisted value waits for the next
                // connection, while 3 (finished) and 4 (cancelled) leave the loop.
                if (cmd == 1) {
                    logError("start activity", null)
                    continue
                } else if (cmd == 3) {
                    logError("cache clear finish", null)
                    break
                } else if (cmd == 4) {
                    logError("user_cancel", null)
                    break
                }
            }

            // Reached only after a 3 or a 4, so both outcomes clear the flag and kill the process.
            clearPrivacy()
            killProcess()
        } catch (e: Exception) {
            // A bind failure, or a client that closes before sending a byte (EOF), ends up here,
            // and the flag stays set.
            logError("socket connect server error", e)
        } finally {
            // 关闭资源
            if (stream != null) {
                stream.close()
            }
            if (s != null) {
                s.close()
            }
            if (accept != null) {
                accept.close()
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }

    private fun clearPrivacy() {
        clearPrivacySigned()
    }
}
