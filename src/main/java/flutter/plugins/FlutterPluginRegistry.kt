/*
 * Connects Flutter engine messaging to plugin implementations found through ServiceLocator.
 * Cleaners receive a BinaryMessenger through unregisterChannel. Channel registrars receive the
 * DartExecutor of an engine fetched by id from Nacho, and listener registrars get the same without
 * a feature check. Each loop catches Throwable per item and logs the stack trace, so one failing
 * plugin does not stop the others.
 */
package flutter.plugins

import android.util.Log
import app.core.log.DriverLogger
import app.services.ServiceLocator
import com.didi.flutter.nacho.Nacho
import calratro.ChannelCleaner
import calratro.ChannelRegistrar
import calratro.ListenerRegistrar
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger

object FlutterPluginRegistry {

    /**
     * Resolved once at object initialisation and reused by registerChannels; the other two methods
     * call ServiceLocator.of on every call.
     */
    private val pluginLoader: ServiceLocator<ChannelCleaner> =
        ServiceLocator.of(ChannelCleaner::class.java)

    /**
     * 把 [binaryMessenger] 交给每个 [ChannelCleaner]，单个失败只记录日志
     *
     * @param binaryMessenger 与Dart代码进行交互的messenger
     */
    fun registerChannels(binaryMessenger: BinaryMessenger) {
        for (cleaner in pluginLoader) {
            try {
                cleaner.unregisterChannel(binaryMessenger)
            } catch (exception: Throwable) {
                DriverLogger.getInstance()
                    .logWithDefaultTag(Log.getStackTraceString(exception))
            }
        }
    }

    /**
     * 对支持该engine的 [ChannelRegistrar]，用engine的DartExecutor注册channel
     *
     * @param engineId 需要注册的engine的id
     */
    fun attachEngine(engineId: String) {
        for (registrar in ServiceLocator.of(ChannelRegistrar::class.java)) {
            try {
                // The feature check comes first, so an engine is fetched only for registrars that
                // report the feature, and it is fetched again for each one.
                if (registrar.hasFeature(engineId)) {
                    val messenger = Nacho.getInstance().getEngine(engineId)
                    val executor: DartExecutor = messenger.dartExecutor
                    registrar.registerChannel(executor)
                }
            } catch (throwable: Throwable) {
                DriverLogger.getInstance()
                    .logWithDefaultTag(Log.getStackTraceString(throwable))
            }
        }
    }

    /**
     * 用engine的DartExecutor为每个 [ListenerRegistrar] 注册Listener
     *
     * @param engineId 需要注册的engine的id
     */
    fun attachExecutors(engineId: String) {
        for (registrar in ServiceLocator.of(ListenerRegistrar::class.java)) {
            try {
                // The engine lookup sits inside the try, so if it fails the error is logged once
                // per registrar and the loop moves on.
                val messenger = Nacho.getInstance().getEngine(engineId)
                val executor: DartExecutor = messenger.dartExecutor
                registrar.registerListener(executor)
            } catch (throwable: Throwable) {
                DriverLogger.getInstance()
                    .logWithDefaultTag(Log.getStackTraceString(throwable))
            }
        }
    }

}
