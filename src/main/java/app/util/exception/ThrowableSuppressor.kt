/*
 * Adds a suppressed throwable by reflection, looking up Throwable's addSuppressed once in a holder
 * object that is set up on first use, so the call does nothing where that method is absent; it
 * also supplies a PlatformRandom as an overridable Random source.
 */
package app.util.exception

import app.util.random.PlatformRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor {
    
    private object SuppressionMethods {
        private val methods = Throwable::class.java.methods

        val addSuppressedMethod: Method? = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        val getSuppressedMethod: Method? = methods.find { it.name == "getSuppressed" }
    }

    open fun addSuppressed(targetThrowable: Throwable, suppressedThrowable: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(targetThrowable, suppressedThrowable)
    }

    open fun createRandom(): Random = PlatformRandom()
 }
