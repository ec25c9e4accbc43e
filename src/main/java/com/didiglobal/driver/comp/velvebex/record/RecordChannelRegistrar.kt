/*
 * Registers the record channels on the given Flutter messenger with a new TripRecordingBridge,
 * then hands the same messenger to TripRecordHelper, all inside unregisterChannel.
 */
package com.didiglobal.driver.comp.velvebex.record

import triprecord.TripRecordHelper
import app.triprecord.TripRecordingBridge

import calratro.ChannelCleaner

import io.flutter.plugin.common.BinaryMessenger

import registry.AutoRegistered

import recording.RecordChannelHandler

@AutoRegistered
class RecordChannelRegistrar : ChannelCleaner {

	override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
		RecordChannelHandler.registerRecordChannels(
			binaryMessenger, TripRecordingBridge()
		)
		TripRecordHelper.bindMessenger(binaryMessenger)
	}

}
