/*
 * Reads the device's most recent location fix once, when the object is built, by asking the system
 * location service for each enabled provider's last known fix and keeping the one with the largest
 * elapsed-realtime timestamp. getLocationField then checks that at least one of two permissions is
 * granted and applies the caller's selector to that cached fix, reporting success, a missing fix
 * or missing permissions as a LocationResult. Each method also updates the counterA and counterB
 * fields of the shared companion object, and on some paths their parity decides whether a method
 * returns or throws. The service and permission names come from decodeString, which writes its
 * result into a one-slot array.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.annotation.SuppressLint
import android.app.Application
import android.location.LocationManager
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.strings.TableCursor

import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * A class that allows to request a field of the device's last known [android.location.Location].
 */
internal class Location(
    private val application: Application,
    private val permissionChecker: PermissionChecker = DefaultPermissionChecker(application),
) {

    /**
     * Computed once during construction, after application and permissionChecker are set, so later
     * calls to getLocationField reuse this fix and never query providers again; if no fix was
     * found it stays null for the object's whole life.
     */
    private val lastLocation: android.location.Location? = getBestLastKnownLocation()

    /**
     * The selector picks one numeric field, such as longitude, from the cached fix, and permission
     * is checked on every call even though the fix was read at construction. With counterA at 0,
     * count is 63 and counterB becomes 63, so the odd branch runs.
     */
    fun getLocationField(selector: (android.location.Location) -> Double): LocationResult {
        var count = counterA + 63
        counterB = count % 128
        if (count % 2 != 0) {
            if (hasLocationPermission()) {
                val location = lastLocation
                if (location != null) {
                    val doubleValue = selector(location)
                    return LocationResult.Success(doubleValue)
                }
                val emptyOrNull = LocationResult.Failure.EmptyOrNull
                // A second parity check decides the no-fix outcome: an odd sum returns
                // EmptyOrNull, an even one throws NullPointerException.
                count = counterA + 93
                counterB = count % 128
                if (count % 2 != 0) {
                    return emptyOrNull
                }
                throw NullPointerException()
            }
            return LocationResult.Failure.MissingPermissions
        }
        // On an even first sum the permission check still runs, then the method throws instead of
        // returning any result.
        hasLocationPermission()
        throw NullPointerException()
    }

    private fun getBestLastKnownLocation(): android.location.Location? {
        var count = counterA + 119
        counterB = count % 128
        count % 2
        val decoded = arrayOfNulls<Any>(1)
        // The decoded string names the system service; the manager is kept only if that service
        // really is a LocationManager, otherwise the list stays empty and null is returned.
        decodeString(null, ExpandableListView.getPackedPositionType(0L) + 127, null, "", decoded)
        val systemService = application.getSystemService((decoded[0] as String).intern())
        val locationManager = if (systemService is LocationManager) {
            count = counterB + 17
            counterA = count % 128
            count % 2
            systemService
        } else null
        val locations = mutableListOf<android.location.Location>()
        if (locationManager != null) {
            // Passing true asks for enabled providers only; a null provider list is handled like
            // an empty one.
            val providers = locationManager.getProviders(true)
            if (providers != null) {
                count = counterB + 85
                counterA = count % 128
                count % 2
                for (provider in providers) {
                    val location = getProviderLocation(locationManager, provider)
                    // Providers with no last known fix are skipped, so the list holds only actual
                    // fixes.
                    if (location != null) {
                        locations.add(location)
                    }
                }
            }
        }
        // This guard is needed because pickNewestLocation throws NoSuchElementException on an
        // empty list.
        if (locations.isEmpty()) {
            count = counterB + 45
            counterA = count % 128
            count % 2
            return null
        }
        return locations.pickNewestLocation()
    }

    private fun hasLocationPermission(): Boolean {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, "", decoded)
        // Permission counts as granted if either of two decoded names passes the checker; the
        // second name is checked only when the first fails.
        if (!permissionChecker.checkPermission((decoded[0] as String).intern())) {
            val decodedFallback = arrayOfNulls<Any>(1)
            // The fade duration shifted right by 16 is 0 for any duration below 65536, which makes
            // the offset 127.
            decodeString(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, "", decodedFallback)
            if (!permissionChecker.checkPermission((decodedFallback[0] as String).intern())) {
                val count = counterB + 45
                counterA = count % 128
                count % 2
                return false
            }
        }
        val count = counterA + 31
        counterB = count % 128
        count % 2
        return true
    }

    /**
     * The lint warning is suppressed here; this method does no permission check of its own.
     */
    @SuppressLint("MissingPermission")
    private fun getProviderLocation(locationManager: LocationManager, provider: String): android.location.Location? {
        var count = counterA + 41
        counterB = count % 128
        count % 2
        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
        count = counterB + 109
        counterA = count % 128
        // Returns the fix, which may be null, when the sum is even; an odd sum throws
        // NullPointerException.
        if (count % 2 == 0) {
            return lastKnownLocation
        }
        throw NullPointerException()
    }

    // Picks the location with the largest elapsed realtime, i.e. the most recent fix.
    private fun List<android.location.Location>.pickNewestLocation(): android.location.Location {
        var count = counterA + 75
        counterB = count % 128
        count % 2
        val iterator = iterator()
        if (!iterator.hasNext()) {
            throw NoSuchElementException()
        }
        var newest = iterator.next()
        // A one-element list skips the loop and returns that element, unless the parity check
        // below throws ArithmeticException.
        if (iterator.hasNext()) {
            var newestElapsedNanos = newest.elapsedRealtimeNanos
            while (true) {
                val candidate = iterator.next()
                val candidateElapsedNanos = candidate.elapsedRealtimeNanos
                // The comparison is strict, so on equal timestamps the earlier element wins.
                // Example: fixes with elapsed times 5, 9 and 7 ns yield the one with 9.
                if (newestElapsedNanos < candidateElapsedNanos) {
                    count = counterA + 1
                    counterB = count % 128
                    count % 2
                    newest = candidate
                    newestElapsedNanos = candidateElapsedNanos
                }
                if (!iterator.hasNext()) {
                    count = counterA + 109
                    counterB = count % 128
                    count % 2
                    break
                }
            }
        } else {
            count = counterA + 71
            counterB = count % 128
            if (count % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        return newest
    }

    /**
     * The companion's counters are shared by all Location instances, so their values depend on the
     * call history of every instance.
     */
    private companion object {
        private var counterA = 0

        private var counterB = 1

        // Decodes an obfuscated string from one of the given sources and stores it in out[0].
        private fun decodeString(
            codes: IntArray?,
            offset: Int,
            text: String?,
            encodedText: String?,
            out: Array<Any?>,
        ) {
            var encodedBytes: ByteArray? = null
            if (encodedText != null) {
                val count = stateBase + 105
                lastState = count % 128
                count % 2
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                encodedBytes = (encodedText as java.lang.String).getBytes("")
            }
            val textChars = text?.toCharArray()
            val cursor = TableCursor()
            var table = decodeChars
            // The table is copied through transformChar before use, so decodeChars itself is left
            // unchanged.
            if (table != null) {
                val count = stateBase + 85
                lastState = count % 128
                count % 2
                val transformed = CharArray(table.size)
                for (j in table.indices) {
                    transformed[j] = Is6GhzBandSupported.transformChar(table[j])
                }
                table = transformed
            }
            val key = Request.transformKey(decodeKey)
            // flagA and flagB choose the input: with flagA set, the bytes of encodedText are read
            // from last to first; with only flagB set, the characters of text; otherwise codes.
            // Each element shifted by offset indexes the table, and the transformed key is
            // subtracted from the table character.
            if (flagA) {
                val bytes = encodedBytes!!
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    VibrateOn.advanceTableCursor(cursor, cursor)
                }
                out[0] = String(decoded)
            } else if (flagB) {
                val chars = textChars!!
                cursor.length = chars.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    VibrateOn.advanceTableCursor(cursor, cursor)
                }
                out[0] = String(decoded)
            } else {
                val codeArray = codes!!
                cursor.length = codeArray.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![codeArray[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                    cursor.position++
                }
                out[0] = String(decoded)
            }
        }
        /**
         * lastState is only written and stateBase only read, both by the counter updates in
         * decodeString.
         */
        private var lastState = 0
        private var stateBase = 1
        private var decodeChars: CharArray? = CharArray(0)
        private var flagA = true
        private var decodeKey = -386062240
        private var flagB = true

    }
}
