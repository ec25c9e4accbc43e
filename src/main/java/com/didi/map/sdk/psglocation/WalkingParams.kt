/*
 * Carries the settings that one walking-location request needs. A chained builder fills them, and
 * they are copied into an object whose properties can only be read from outside.
 * WalkingParamsBuilder collects values through setters that each return the builder. build passes
 * the builder to the WalkingParams constructor, which reads every field once. Setting a builder
 * field afterwards does not change a WalkingParams that is already built.
 */
package com.didi.map.sdk.psglocation

import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import passenger.Passenger

class WalkingParams(builder: WalkingParamsBuilder) {

    var bizType = builder.bizType
        private set

    var type = builder.type
        private set

    var didiVersion = builder.didiVersion
        private set

    var url = builder.url
        private set

    var vendor = builder.vendor
        private set

    var imei = builder.imei
        private set

    var phoneNum = builder.phoneNum
        private set

    var driverId = builder.driverId
        private set

    var token = builder.token
        private set

    /**
     * This is nullable, and WalkingLocationDataStore.request gives up without calling back when it
     * is null.
     */
    var passenger = builder.passenger
        private set

    var position = builder.position
        private set

    var eventType = builder.eventType
        private set

    var role = builder.role
        private set

    /**
     * Every field starts at zero, an empty string or null, so a setter left uncalled leaves that
     * default in the built params.
     */
    class WalkingParamsBuilder {

        var bizType: Int = 0
            private set

        var type: Int = 0
            private set

        var didiVersion: String = "" // version of app
            private set

        var url: String = "" // req url
            private set

        var vendor: MapVendor? = null
            private set

        var imei: String = "" // send to server
            private set

        var phoneNum: String = ""
            private set

        /**
         * WalkingLocationDataStore copies this value into the request's driverId field.
         */
        var driverId: Long = 0
            private set

        var token: String = ""
            private set

        var passenger: Passenger? = null
            private set

        var position: LatLng? = null
            private set

        var eventType: Int = 0
            private set

        var role: Int = 0
            private set

        fun setBizType(bizType: Int): WalkingParamsBuilder {
            this.bizType = bizType
            return this
        }

        fun setType(type: Int): WalkingParamsBuilder {
            this.type = type
            return this
        }

        /**
         * Like the other String setters, this maps a null argument to an empty string, so the
         * built field is never null.
         */
        fun setDidiVersion(didiVersion: String?): WalkingParamsBuilder {
            this.didiVersion = didiVersion ?: ""
            return this
        }

        fun setUrl(url: String?): WalkingParamsBuilder {
            this.url = url ?: ""
            return this
        }

        /**
         * Vendor, passenger and position keep a null as given, unlike the String fields.
         */
        fun setVendor(vendor: MapVendor?): WalkingParamsBuilder {
            this.vendor = vendor
            return this
        }

        fun setImei(imei: String?): WalkingParamsBuilder {
            this.imei = imei ?: ""
            return this
        }

        fun setPhoneNum(phoneNum: String?): WalkingParamsBuilder {
            this.phoneNum = phoneNum ?: ""
            return this
        }

        fun setDriverId(driverId: Long): WalkingParamsBuilder {
            this.driverId = driverId
            return this
        }

        fun setToken(token: String?): WalkingParamsBuilder {
            this.token = token ?: ""
            return this
        }

        fun setPassenger(passenger: Passenger?): WalkingParamsBuilder {
            this.passenger = passenger
            return this
        }

        fun setPosition(position: LatLng?): WalkingParamsBuilder {
            this.position = position
            return this
        }

        fun setEventType(eventType: Int): WalkingParamsBuilder {
            this.eventType = eventType
            return this
        }

        fun setRole(role: Int): WalkingParamsBuilder {
            this.role = role
            return this
        }

        /**
         * Can be called repeatedly, and each call copies the builder's current values into a new
         * WalkingParams.
         */
        fun build(): WalkingParams {
            return WalkingParams(this)
        }
    }
}
