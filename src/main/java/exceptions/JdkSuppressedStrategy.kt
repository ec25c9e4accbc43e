/*
 * Attaches a suppressed exception to its cause, using Throwable.addSuppressed on API 19 and up or
 * when the SDK level is unknown, and the parent class's handling otherwise.
 */
package exceptions

import android.os.Build
import app.util.exception.ThrowableSuppressor

/**
 * 基于 [Throwable.addSuppressed] 的实现。
 *
 * 运行时 SDK 版本低于 19 时降级为 [ThrowableSuppressor] 方案；取不到 SDK 版本时直接使用 [Throwable.addSuppressed]
 */
open class JdkSuppressedStrategy : ThrowableSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isApiAtLeast(version: Int): Boolean {
        val sdkInt = RuntimeSdkVersion.sdkInt
        // An unknown level counts as new enough, so a failed reflective read still selects
        // Throwable.addSuppressed.
        return sdkInt == null || sdkInt >= version
    }

    // 通过反射读取运行时的 SDK_INT；不存在或不大于 0 时为 null
    private object RuntimeSdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
