/*
 * Wraps the oid that TripRecordingManager tracks for the current recording.
 */
package com.didi.velvebex.business.triprecording

data class RecordingModel(val oid: String)
