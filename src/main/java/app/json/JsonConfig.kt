/*
 * Exposes a JsonHolder's internal configuration, fetched anew on each read.
 */
package app.json

val JsonHolder.configuration: kotlinx.serialization.json.internal.f
    get() = internalConfiguration()
