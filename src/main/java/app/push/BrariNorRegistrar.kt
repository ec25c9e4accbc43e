/*
 * Each time unregisterChannel is called, binds a fresh BrariNorHandler to the
 * BrariNorUniNativeSetup channel and sets up TripChannelApi on the given messenger.
 */
package app.push

import app.brarinor.BrariNorUniNativeSetup
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import calratro.ChannelCleaner

/**
 * 在引擎的 BinaryMessenger 上注册行程选单相关通道
 */
@AutoRegistered
open class BrariNorRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        BrariNorUniNativeSetup.setUp(binaryMessenger, BrariNorHandler())

        //行程内通知
        TripChannelApi.setUp(binaryMessenger)
    }
}
