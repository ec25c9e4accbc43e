package util.date

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object ZonedDateTimeParser {
    fun parseDateTime(dateString: String?): ZonedDateTime? {
        // Below API 26 java.time is unavailable, so the result is always null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The Z pattern expects offsets like +0800; a colon offset or Z suffix fails to parse
            // and yields null.
            val format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            if (dateString == null) return null
            return try {
                ZonedDateTime.parse(dateString, format)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        return null
    }
}
