/*
 * Regex patterns for fields of Linux process status text. matchValue returns the first captured
 * number, or 0 when the field is missing.
 */
package app.memory

val vmPeakPattern = Regex("VmPeak:\\s*(\\d+)\\s*kB")

val vmSizePattern = Regex("VmSize:\\s*(\\d+)\\s*kB")

val vmDataPattern = Regex("VmData:\\s*(\\d+)\\s*kB")

val vmHwmPattern = Regex("VmHWM:\\s*(\\d+)\\s*kB")

val vmRssPattern = Regex("VmRSS:\\s*(\\d+)\\s*kB")

val threadsPattern = Regex("Threads:\\s*(\\d+)\\s*")

fun Regex.matchValue(s: String): Long {
    val input = s.trim()
    val value = find(input)?.groupValues?.getOrNull(1)?.toLong() ?: 0L
    return value
}
